/*
 * Edits the quote auto-update settings: the on/off switch, the refresh frequency and the
 * Wi-Fi-only switch. onCreate binds the views and attaches the switch listeners, then loadSettings
 * reads SettingsStore into the controls. Clicking the frequency item opens a single-choice dialog
 * whose choices go to FrequencyChoiceListener. While auto-update is off, updateItemsEnabled greys
 * out the frequency and Wi-Fi rows and makes them unclickable.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.data.SettingsStore;
import com.draleren.app.ui.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class SettingUpdateActivity extends BaseActivity {
	
	private View itemAutoUpdate, itemFrequency, itemWifi;
	private Switch updateSwitch, wifiSwitch;
	
	TextView frequencyText;
	
	/**
	 * Position in frequencyLabels and frequencyValues. It is preselected in the dialog.
	 */
	int frequencyIndex;
	String[] frequencyLabels;
	int[] frequencyValues;

	/**
	 * Only the frequency and Wi-Fi rows change. The auto-update switch itself stays usable so it
	 * can be turned back on.
	 */
	void updateItemsEnabled(boolean enabled) {
		if (enabled) {
			itemFrequency.setBackgroundResource(R.color.translucent);
			itemFrequency.setClickable(true);
			
			itemWifi.setBackgroundResource(R.drawable.igoldtheme_list_selector_holo_light);
			wifiSwitch.setEnabled(true);
			itemWifi.setClickable(true);
		} else {
			itemFrequency.setBackgroundResource(R.drawable.igoldtheme_list_selector_disabled_holo_light);
			itemFrequency.setClickable(false);
			
			itemWifi.setBackgroundResource(R.drawable.igoldtheme_list_selector_disabled_holo_light);
			wifiSwitch.setEnabled(false);
			itemWifi.setClickable(false);
		}
	}//end of updateItemsEnabled
	
	/**
	 * Must run after initViews, because it writes to the switches and text view. An out-of-range
	 * index, or any other failure, is swallowed and leaves the frequency text unchanged.
	 */
	private void loadSettings() {
		try {
			SettingsStore settingsStore = new SettingsStore(this);
			
			this.frequencyLabels = this.getResources().getStringArray(
					R.array.setting_frequency);
			this.frequencyValues = this.getResources().getIntArray(
					R.array.setting_frequency_values);

			boolean updateEnabled = settingsStore.isUpdateEnabled();
			boolean wifiOnly = settingsStore.isWifiOnly();
			this.frequencyIndex = settingsStore.getFrequencyIndex();

			// Listeners are attached before this point. Setting a switch to a state different from
			// its current one therefore also calls that switch's listener.
			updateSwitch.setChecked(updateEnabled);
			wifiSwitch.setChecked(wifiOnly);
			updateItemsEnabled(updateEnabled);
			frequencyText.setText(this.frequencyLabels[frequencyIndex]);
		} catch (Exception e) {

		}
	}// end of loadSettings
	
	private void initViews() {
		itemAutoUpdate = findViewById(R.id.item1);
		itemFrequency = findViewById(R.id.item2);
		itemWifi = findViewById(R.id.item3);
		
		updateSwitch = (Switch) findViewById(R.id.switch_update);
		wifiSwitch = (Switch) findViewById(R.id.switch_wifi);
		
		frequencyText = (TextView) findViewById(R.id.tv_second);
		
		updateSwitch.setOnCheckedChangeListener(new AutoUpdateCheckListener(this));
		wifiSwitch.setOnCheckedChangeListener(new WifiCheckListener(this));
	}

	@Override
	public void setupContent() {
		
	}

	/**
	 * Builds a new dialog on every click, so it always preselects the current frequencyIndex.
	 */
	public void onClickItems(View v) {
		onCreateDialog(0).show();
	}// end of onClickItems
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_setting_update);
        
        setSubTitle(R.string.setting_text6);
        
        this.initViews();
        this.loadSettings();
        
	}// end of onCreate
	
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_launcher_icon);
		builder.setTitle(R.string.setting_update_text4);
		builder.setSingleChoiceItems(this.frequencyLabels, this.frequencyIndex, new FrequencyChoiceListener(this));
		
		return builder.create();
	}// end of onCreateDialog
	
}// end of class SettingUpdateActivity
