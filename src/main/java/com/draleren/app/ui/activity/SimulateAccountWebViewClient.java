package com.draleren.app.ui.activity;

/**
 * The web view client of the demo-account page (see WebViewClientImpl).
 */
public class SimulateAccountWebViewClient extends WebViewClientImpl {

	public SimulateAccountWebViewClient(SimulateOpenAccoutActivity1 activity) {
		super(activity);
	}
}
