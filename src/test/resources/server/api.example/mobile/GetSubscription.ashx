{"resultCode":2000,"url":"http://m.broker.example/subscribe.html"}
