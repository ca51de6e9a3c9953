/*
 * Reads and writes the three quote update settings in one private shared preferences file. Each
 * setter writes with apply, which returns before the disk write ends, and each getter falls back
 * to a default when nothing is stored yet.
 */
package com.draleren.app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The quote update settings: auto update on or off, its frequency (an index into
 * R.array.setting_frequency_values) and whether it runs on Wi-Fi only.
 */
public class SettingsStore {
	private static final String PREFS_NAME = "settings";
	private static final String KEY_UPDATE = "update_enabled";
	private static final String KEY_FREQUENCY = "frequency_index";
	private static final String KEY_WIFI = "wifi_only";

	private final SharedPreferences prefs;

	public SettingsStore(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public boolean isUpdateEnabled() {
		// Defaults to on when never set.
		return prefs.getBoolean(KEY_UPDATE, true);
	}

	public void setUpdateEnabled(boolean enabled) {
		prefs.edit().putBoolean(KEY_UPDATE, enabled).apply();
	}

	public int getFrequencyIndex() {
		// Defaults to 0, the first entry of the frequency values.
		return prefs.getInt(KEY_FREQUENCY, 0);
	}

	public void setFrequencyIndex(int index) {
		// Stored as given, with no check that it lies within the frequency array.
		prefs.edit().putInt(KEY_FREQUENCY, index).apply();
	}

	public boolean isWifiOnly() {
		// Defaults to off when never set.
		return prefs.getBoolean(KEY_WIFI, false);
	}

	public void setWifiOnly(boolean wifiOnly) {
		prefs.edit().putBoolean(KEY_WIFI, wifiOnly).apply();
	}
}
