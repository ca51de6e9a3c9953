package com.alibaba.weex.commons.https;

/**
 * For network request listener to call back
 *
 */
public interface WXRequestListener {

	/**
	 * Request failed
	 * @param task identify HTTP request
	 */
	public void onError(WXHttpTask task);
	
	/**
	 * Request successed
	 * @param task identify HTTP request
	 */
	public void onSuccess(WXHttpTask task);
	
}
