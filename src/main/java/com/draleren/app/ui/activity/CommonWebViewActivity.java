/*
 * Shows a web page whose title and URL come from the launching intent. The WebView gets JavaScript
 * plus chrome and view clients that each receive this activity. When no url extra is present,
 * nothing is loaded. onDestroy detaches the WebView from its parent before destroying it.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

/**
 * 通用的WebView界面
 */

@SuppressLint("SetJavaScriptEnabled")
public class CommonWebViewActivity extends BaseActivity {
	String title = "";
	String url = null;

	ProgressBar progressBar;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_webview);

		// Must run before setHeaderTitle, which reads the title field this fills.
		readIntentExtras();
		setHeaderTitle(title);

		webView = (WebView) findViewById(R.id.webview1);
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_back);
		backButton.setOnClickListener(new BackClickListener(this));

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClientImpl(this));
		webView.setWebViewClient(new WebViewClientImpl(this));

		if (url != null) {
			webView.loadUrl(url);
		}
	}

	private void readIntentExtras() {
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
	}

	@Override
	public void initData() {
		// nothing
	}

	@Override
	protected void onDestroy() {
		// The null check and the reset to null make a second call do nothing.
		if (webView != null) {
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.removeView(webView);
			webView.destroy();
			webView = null;
		}

		super.onDestroy();
	}
}
