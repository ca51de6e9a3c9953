package com.draleren.app.ui.activity;

/**
 * The web view client of the fast deposit page (see WebViewClientImpl).
 */
public class FastDepositWebClient extends WebViewClientImpl {

	public FastDepositWebClient(FastDepositActivity activity) {
		super(activity);
	}
}
