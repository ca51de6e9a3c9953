package com.draleren.app.ui.activity;

import com.draleren.app.R;

/**
 * Loads the "about us" page into the settings page.
 */
public class LoadAboutUsTask extends LoadPageTask {

	public LoadAboutUsTask(SettingAboutUsActivity activity) {
		super(activity, R.string.url_aboutus, R.id.webview1);
	}
}
