package com.draleren.app.ui.activity;

import android.widget.CompoundButton;

import com.draleren.app.data.SettingsStore;

/**
 * Turns the quote auto update on or off, keeps it, and enables the items that depend on it.
 */
public class AutoUpdateCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final SettingUpdateActivity activity;

	public AutoUpdateCheckListener(SettingUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		new SettingsStore(activity).setUpdateEnabled(isChecked);
		activity.updateItemsEnabled(isChecked);
	}
}
