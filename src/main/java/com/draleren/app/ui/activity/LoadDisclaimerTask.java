package com.draleren.app.ui.activity;

import com.draleren.app.R;

/**
 * Loads the disclaimer into the settings page.
 */
public class LoadDisclaimerTask extends LoadPageTask {

	public LoadDisclaimerTask(SettingDisclaimerActivity activity) {
		super(activity, R.string.url_disclaimer, R.id.webview1);
	}
}
