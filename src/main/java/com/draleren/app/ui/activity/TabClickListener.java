package com.draleren.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.draleren.app.AppConfig;

/**
 * The main screen's trade tab: trading needs a signed-in user, so the tab opens only for one;
 * anyone else is sent to the login screen.
 */
public class TabClickListener implements View.OnClickListener {
	private static final int TRADE_TAB = 2;

	private final MainActivity activity;

	public TabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.currentUser != null) {
			activity.tabHost.setCurrentTab(TRADE_TAB);
		} else {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		}
	}
}
