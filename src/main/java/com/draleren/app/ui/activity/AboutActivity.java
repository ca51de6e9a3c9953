/*
 * Configures the shared service-content screen with the first left-menu title and the service type
 * "100".
 */
package com.draleren.app.ui.activity;

import com.draleren.app.R;

public class AboutActivity extends ServiceContentActivity {

	@Override
	public int getTitleResId() {
		return R.string.left_menu_title1;
	}

	@Override
	public String getServiceType() {
		return "100";
	}

}
