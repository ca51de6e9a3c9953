package com.draleren.app.ui.activity;

/**
 * The loading progress of the disclaimer page (see WebChromeClientImpl).
 */
public class DisclaimerChromeClient extends WebChromeClientImpl {

	public DisclaimerChromeClient(SettingDisclaimerActivity activity) {
		super(activity);
	}
}
