{"resultCode":2000,"content":"<p>Trading carries risk. Prices shown are for reference only.</p>"}
