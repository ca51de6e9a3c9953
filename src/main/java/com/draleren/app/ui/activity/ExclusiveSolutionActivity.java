/*
 * Configures the shared service-content screen with the second left-menu title and the service
 * type "300".
 */
package com.draleren.app.ui.activity;

import com.draleren.app.R;

public class ExclusiveSolutionActivity extends ServiceContentActivity {

	@Override
	public int getTitleResId() {
		return R.string.left_menu_title2;
	}

	@Override
	public String getServiceType() {
		return "300";
	}
}
