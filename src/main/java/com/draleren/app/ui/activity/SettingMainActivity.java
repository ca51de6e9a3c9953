/*
 * Settings menu. onClickItem maps each item id to a settings screen, records the matching path and
 * starts that screen. onCreate sets the shared position values in AppConfig to -1.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

public class SettingMainActivity extends BaseActivity {
	
	@Override
	public void setupContent() {
		
	}

	public void onClickItem(View v) {
		Intent intent = null;
		// An id with no case leaves intent null, so nothing is started and no path is recorded.
		switch (v.getId()) {
			case R.id.item1:
				intent = new Intent(this, SettingUpdateActivity.class);
				this.recordPath(R.string.path_set_quoteupdate);
			break;

			case R.id.item2:
				intent = new Intent(this, SettingVersionActivity.class);
				this.recordPath(R.string.path_Set_version);
			break;

			case R.id.item3:
				intent = new Intent(this, SettingFeedbackActivity.class);
				this.recordPath(R.string.path_Set_suggest);
			break;

			case R.id.item5:
				intent = new Intent(this, SettingDisclaimerActivity.class);
				this.recordPath(R.string.path_Set_disclaimer);
			break;

			case R.id.item6:
				intent = new Intent(this, SettingAboutUsActivity.class);
				this.recordPath(R.string.path_Set_aboutus);
			break;

			default:
			break;
		}// end of switch(v.getId())

		if (intent != null)
			startActivity(intent);
	}// end of onClickItem

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_setting);
		
		setMainTitle(R.string.setting_text1);
		
		// Both AppConfig position values are set to -1 each time this screen is created.
		AppConfig.currentPosition = -1;
		AppConfig.currentSubPosition = -1;
	}// end of onCreate

}// end of SettingMainActivity
