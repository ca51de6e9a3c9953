package com.draleren.app.ui.activity;

/**
 * Shows the loading progress of the promotions page (see WebChromeClientImpl).
 */
public class PreferentialChromeClient extends WebChromeClientImpl {

	public PreferentialChromeClient(PreferentialActivity activity) {
		super(activity);
	}
}
