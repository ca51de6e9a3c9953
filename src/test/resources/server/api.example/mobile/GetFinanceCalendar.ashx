{"resultCode":2000,"data":[{"importance":100,"indicatorName":"Nonfarm Payrolls","forcastValue":"180K","predictedValue":"175K","publishedValue":"199K","time":"21:30","nationality":"US"}]}
