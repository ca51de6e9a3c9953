{"resultCode":2000,"url":"http://m.broker.example/about.html"}
