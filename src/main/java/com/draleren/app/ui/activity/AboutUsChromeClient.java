package com.draleren.app.ui.activity;

/**
 * The loading progress of the about us page (see WebChromeClientImpl).
 */
public class AboutUsChromeClient extends WebChromeClientImpl {

	public AboutUsChromeClient(SettingAboutUsActivity activity) {
		super(activity);
	}
}
