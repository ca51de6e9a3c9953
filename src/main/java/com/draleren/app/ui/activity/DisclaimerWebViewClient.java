package com.draleren.app.ui.activity;

/**
 * The disclaimer page's web view client (see WebViewClientImpl).
 */
public class DisclaimerWebViewClient extends WebViewClientImpl {

	public DisclaimerWebViewClient(SettingDisclaimerActivity activity) {
		super(activity);
	}
}
