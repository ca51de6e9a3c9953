{"resultCode":2000,"data":[{"id":1,"name":"Gold","price":"2031.50","change":"-3.20","range":"-0.16%","high":"2040.00","low":"2025.10","buy":"2031.50","sell":"2032.00"}]}
