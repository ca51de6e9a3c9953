package com.draleren.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download the demo-account page starts (the trading platform) to the browser.
 */
public class SimulateDownloadListener implements DownloadListener {
	private final SimulateOpenAccoutActivity1 activity;

	public SimulateDownloadListener(SimulateOpenAccoutActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
