package com.draleren.app.ui.activity;

import android.os.Bundle;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

/**
 * The content of one service type (about us, exclusive solutions, analysis), loaded from the API
 * into a web view.
 */
public abstract class ServiceContentActivity extends BaseActivity {

	public abstract int getTitleResId();

	public abstract String getServiceType();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_textview);
		setHeaderTitle(getTitleResId());

		new LoadPageTask(this).execute(Integer.valueOf(getServiceType()));
	}
}
