package com.draleren.app.util;

import android.app.Activity;

import com.draleren.app.R;

/**
 * Gives a screen the app's look: the status bar in the title bar's colour.
 */
public class UiHelper {
	private final Activity activity;

	public UiHelper(Activity activity) {
		this.activity = activity;
	}

	public void apply() {
		activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.title_bg));
	}
}
