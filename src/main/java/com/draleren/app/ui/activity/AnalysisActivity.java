/*
 * Configures the shared service-content screen with the fifth left-menu title and the service type
 * "700".
 */
package com.draleren.app.ui.activity;

import com.draleren.app.R;

public class AnalysisActivity extends ServiceContentActivity {

	@Override
	public int getTitleResId() {
		return R.string.left_menu_title5;
	}

	@Override
	public String getServiceType() {
		return "700";
	}

}
