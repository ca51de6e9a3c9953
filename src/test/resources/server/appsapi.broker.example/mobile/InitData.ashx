{"resultCode":2000,"appSessionId":"s-42","pubKey":"PUB-KEY","prvKey":"PRV-KEY","appVersion":102,"appDownloadUrl":"http://m.broker.example/app.apk"}
