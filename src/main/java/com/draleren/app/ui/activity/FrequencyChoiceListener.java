package com.draleren.app.ui.activity;

import android.content.DialogInterface;

import com.draleren.app.data.SettingsStore;

/**
 * Takes the update frequency picked in the dialog: shows it, keeps it and closes the dialog.
 */
public class FrequencyChoiceListener implements DialogInterface.OnClickListener {
	private final SettingUpdateActivity activity;

	public FrequencyChoiceListener(SettingUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.frequencyIndex = which;
		activity.frequencyText.setText(activity.frequencyLabels[which]);
		new SettingsStore(activity).setFrequencyIndex(which);
		dialog.dismiss();
	}
}
