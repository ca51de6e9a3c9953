/*
 * Saves SettingUpdateActivity's Wi-Fi-only switch through SettingsStore each time it changes.
 */
package com.draleren.app.ui.activity;

import android.widget.CompoundButton;

import com.draleren.app.data.SettingsStore;

/**
 * Keeps whether quotes update on Wi-Fi only.
 */
public class WifiCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final SettingUpdateActivity activity;

	public WifiCheckListener(SettingUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Writing on every change keeps the stored value in step with the switch without a
		// separate save step.
		new SettingsStore(activity).setWifiOnly(isChecked);
	}
}
