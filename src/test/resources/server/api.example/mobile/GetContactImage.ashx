{"resultCode":2000,"imgUrl":"http://m.broker.example/contact-qr.png"}
