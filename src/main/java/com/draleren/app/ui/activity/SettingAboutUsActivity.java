/*
 * Shows the About Us page in a WebView. It sets the subtitle, wires the chrome and web clients,
 * which are given the activity, and then starts LoadAboutUsTask, which is handed this activity.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class SettingAboutUsActivity extends BaseActivity {

	WebView webView;
	ProgressBar progressBar;

	String pageContent = "";
	String pageUrl = null;

	@Override
	public void setupContent() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_common_webview);

		setSubTitle(R.string.setting_text11);

		webView = (WebView) findViewById(R.id.webview1);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new AboutUsChromeClient(this));
		webView.setWebViewClient(new AboutUsWebViewClient(this));

		new LoadAboutUsTask(this).execute();
	}
}
