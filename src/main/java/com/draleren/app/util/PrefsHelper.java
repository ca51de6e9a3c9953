package com.draleren.app.util;

import android.content.Context;

import com.draleren.app.WXApplication;

/**
 * Values the app keeps between runs, in its shared preferences.
 */
public class PrefsHelper {
	private static final String PREFS_NAME = "app_prefs";

	public static void putString(String key, String value) {
		WXApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putString(key, value).apply();
	}
}
