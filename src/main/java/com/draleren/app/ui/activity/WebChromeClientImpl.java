/*
 * Mirrors a WebView's load progress into the hosting activity's progress bar, looked up by id on
 * each call.
 */
package com.draleren.app.ui.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.draleren.app.R;

/**
 * Shows a page's loading progress in the screen's R.id.progressBar, when it has one.
 */
public class WebChromeClientImpl extends WebChromeClient {
	private final Activity activity;

	public WebChromeClientImpl(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The null check skips screens whose layout has no R.id.progressBar.
		ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		if (progressBar != null) {
			// 100 means fully loaded, so the bar hides; at 40, for example, it shows, filled to
			// 40.
			progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			progressBar.setProgress(newProgress);
		}
	}
}
