{"resultCode":2000}
