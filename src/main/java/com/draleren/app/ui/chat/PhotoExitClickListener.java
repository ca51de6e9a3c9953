/*
 * Closes PhotoActivity without touching SelectedImages, unlike the enter button, which records the
 * position shown.
 */
package com.draleren.app.ui.chat;

import android.view.View;

/**
 * Leaves the preview as it was.
 */
public class PhotoExitClickListener implements View.OnClickListener {
	private final PhotoActivity activity;

	public PhotoExitClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
