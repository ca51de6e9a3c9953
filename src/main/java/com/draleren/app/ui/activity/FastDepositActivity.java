/*
 * Loads the fast-deposit page in a WebView. After the base-class initWebView setup, it turns on
 * JavaScript, narrow-column layout, mixed-content blocking on API 21 and up, app cache, database
 * and DOM storage, and a cache-first mode. It then installs FastDepositWebClient and loads the
 * URL. onDestroy detaches and destroys the WebView.
 */
package com.draleren.app.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

public class FastDepositActivity extends BaseActivity {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_deposit);

		setHeaderTitle(R.string.main_FastDeposit_title);

		webView = (WebView) findViewById(R.id.web_fastdeposit);
		String url = "https://member.example/FastDeposit/Index?ComeFrom=apps";
		// The settings below are applied after initWebView, so they win wherever the two overlap.
		initWebView(webView, this, url);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// setMixedContentMode exists only from API 21. It keeps http resources out of the https
		// page.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		settings.setAppCacheEnabled(true);
		settings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
		// The limit is 5 MB: 1024 * 1024 * 5 = 5,242,880 bytes, and the L suffix makes the product
		// a long.
		settings.setAppCacheMaxSize(1024 * 1024 * 5L);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		// LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale and goes to the
		// network only on a cache miss.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		webView.setWebViewClient(new FastDepositWebClient(this));

		webView.loadUrl(url);
	}

	@Override
	public void initData() {
		// nothing
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.removeView(webView);
			webView.destroy();
			webView = null;
		}

		super.onDestroy();
	}
}
