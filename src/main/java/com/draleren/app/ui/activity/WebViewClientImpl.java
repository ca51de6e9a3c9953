package com.draleren.app.ui.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draleren.app.R;

/**
 * Keeps the links a page opens inside the web view, and hides the screen's R.id.progressBar when
 * the page has loaded.
 */
public class WebViewClientImpl extends WebViewClient {
	private final Activity activity;

	public WebViewClientImpl(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		View progressBar = activity.findViewById(R.id.progressBar);
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}
}
