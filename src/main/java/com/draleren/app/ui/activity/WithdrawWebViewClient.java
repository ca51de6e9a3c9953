package com.draleren.app.ui.activity;

/**
 * The web view client of the withdrawal page (see WebViewClientImpl).
 */
public class WithdrawWebViewClient extends WebViewClientImpl {

	public WithdrawWebViewClient(WithdrawActivity activity) {
		super(activity);
	}
}
