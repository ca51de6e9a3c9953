package com.alibaba.weex.commons.https;

public class WXHttpResponse {

	// the HTTP response code
	public int code;
	
	// the HTTP response data
	public byte[] data;
	
}
