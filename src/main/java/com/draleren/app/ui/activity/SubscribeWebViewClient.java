package com.draleren.app.ui.activity;

/**
 * The web view client of the subscription centre (see WebViewClientImpl).
 */
public class SubscribeWebViewClient extends WebViewClientImpl {

	public SubscribeWebViewClient(SubscribeCenterActivity activity) {
		super(activity);
	}
}
