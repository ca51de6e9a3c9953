package com.draleren.app.ui.chat;

import android.view.View;

/**
 * Confirms the preview: the picture shown becomes the one last looked at (SelectedImages).
 */
public class PhotoEnterClickListener implements View.OnClickListener {
	private final PhotoActivity activity;

	public PhotoEnterClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SelectedImages.selectedIndex = activity.position;
		activity.finish();
	}
}
