package com.draleren.app.ui.activity;

/**
 * The about us page's web view client (see WebViewClientImpl).
 */
public class AboutUsWebViewClient extends WebViewClientImpl {

	public AboutUsWebViewClient(SettingAboutUsActivity activity) {
		super(activity);
	}
}
