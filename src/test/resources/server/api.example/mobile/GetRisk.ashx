{"resultCode":2000,"title":"Risk notice","content":"Trading on margin carries a high level of risk."}
