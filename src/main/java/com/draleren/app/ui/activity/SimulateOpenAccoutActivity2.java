/*
 * Shows the simulated account's login details and offers two buttons that open the same app-store
 * page. loadContent fills the account and password from the SimulateAccountData in the "data"
 * extra into a description template. initViews must run first because loadContent writes into the
 * view it finds.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.model.SimulateAccountData;
import com.draleren.app.ui.BaseActivity;

public class SimulateOpenAccoutActivity2 extends BaseActivity {

	private String descriptionText;
	private SimulateAccountData accountData;

	private TextView descriptionView;

	private void loadContent() {
		descriptionText = getString(R.string.open_live_account_description);
		accountData = (SimulateAccountData) getIntent().getSerializableExtra(
				"data");
		// Without the extra, the template is shown as stored, placeholders included.
		if (accountData != null) {
			// Account and password fill the template's format arguments in that order.
			descriptionText = String.format(descriptionText,
					accountData.getAccount(), accountData.getPassword());
		}
		descriptionView.setText(descriptionText);
	}
	
	private void initViews() {
		descriptionView = (TextView) findViewById(R.id.running_resource_title_text_view);
	}
	
	@Override
	public void onSetup() {
	}
	
	/**
	 * Both download handlers open the same store page through a plain ACTION_VIEW intent.
	 */
	public void onClickDownloadCN(View v) {
		Intent intent = new Intent();
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=net.metaquotes.metatrader4"));
		intent.setAction(Intent.ACTION_VIEW);
		startActivity(intent);
	}
	
	public void onClickDownloadHK(View v) {
		Intent intent = new Intent();
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=net.metaquotes.metatrader4"));
		intent.setAction(Intent.ACTION_VIEW);
		startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simulate_open_account2);
		showTip(R.string.tip_simulate_download);
		setTitleRes(R.string.title_simulate_static_info1);
		initViews();
		// Must follow initViews, because descriptionView is null until it has run.
		loadContent();
	}

}
