/*
 * Last step of the account-opening flow: it takes the OpenAccountData handed over under "data",
 * records whether the yes option of the radio group is checked, and on Next starts a SubmitTask
 * with the endpoint string read from resources.
 */
package com.draleren.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.draleren.app.R;
import com.draleren.app.model.OpenAccountData;
import com.draleren.app.ui.BaseActivity;

public class OpenAccoutActivity3 extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Package-private rather than private, unlike the other fields.
	 */
	OpenAccountData accountData;
	private RadioGroup optionGroup;

	private void loadExtras() {
		accountData = (OpenAccountData) getIntent().getSerializableExtra("data");
		if (accountData == null) {
			accountData = new OpenAccountData();
		}
	}

	private void initViews() {
		optionGroup = (RadioGroup) findViewById(R.id.open_account_option_group);
		optionGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * Any checked button other than the yes button, or no checked button at all, stores false.
	 */
	private boolean saveChoice() {
		if (R.id.open_account_option_yes_radio_button == optionGroup
				.getCheckedRadioButtonId()) {
			accountData.setOptionYes(true);
		} else {
			accountData.setOptionYes(false);
		}
		// Returns true in every case, so onClickNext always goes on to submit.
		return true;
	}

	@Override
	public void onSetup() {
	}

	/**
	 * The choice is read only when Next is pressed, so changes need no handling here.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Do nothing.
	}

	public void onClickNext(View v) {
		showTip(R.string.tip_submitting);

		String url = getString(R.string.interface_open_account);

		if (saveChoice()) {
			SubmitTask task = new SubmitTask(OpenAccoutActivity3.this);
			// SubmitTask gets this activity and the endpoint string; the shown code passes no form
			// data to it directly.
			task.execute(url);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account3);
		setTitleRes(R.string.title_open_account3);
		initViews();
		loadExtras();
	}

}
