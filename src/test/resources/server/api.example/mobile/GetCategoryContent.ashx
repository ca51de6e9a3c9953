{"resultCode":2000,"data":[{"title":"Gold opens higher","url":"http://m.broker.example/news/1.html"},{"title":"Holiday trading hours","url":"http://m.broker.example/news/2.html"}]}
