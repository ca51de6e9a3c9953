/*
 * Hides the video screen's volume and brightness layout whenever any message arrives; the
 * message's contents are ignored.
 */
package com.draleren.app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Hides the video screen's volume and brightness indicator.
 */
public class HideHandler extends Handler {
	private final VideoActivity activity;

	public HideHandler(VideoActivity activity) {
		// Bound to the main looper, so the view change runs on the UI thread whichever thread
		// sends the message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.volumeBrightnessLayout.setVisibility(View.GONE);
	}
}
