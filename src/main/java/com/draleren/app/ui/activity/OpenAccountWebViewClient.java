package com.draleren.app.ui.activity;

/**
 * The web view client of the open-account page (see WebViewClientImpl).
 */
public class OpenAccountWebViewClient extends WebViewClientImpl {

	public OpenAccountWebViewClient(OpenAccoutActivity1 activity) {
		super(activity);
	}
}
