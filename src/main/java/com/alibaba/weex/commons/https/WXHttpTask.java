package com.alibaba.weex.commons.https;

public class WXHttpTask {

	// the URL of request
	public String url;
	
	// the response of request
	public WXHttpResponse response;
	
	// the event listener of request
	public WXRequestListener requestListener;

}
