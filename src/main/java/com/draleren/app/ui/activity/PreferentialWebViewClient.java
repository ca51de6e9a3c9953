package com.draleren.app.ui.activity;

/**
 * The web view client of the promotions page (see WebViewClientImpl).
 */
public class PreferentialWebViewClient extends WebViewClientImpl {

	public PreferentialWebViewClient(PreferentialActivity activity) {
		super(activity);
	}
}
