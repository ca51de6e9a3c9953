package com.draleren.app.ui.chat;

import com.draleren.app.R;

/**
 * Shows on the confirm button how many pictures are chosen.
 */
public class ImageGridTextCallback implements ImageGridAdapter.TextCallback {
	private final ImageGridActivity activity;

	public ImageGridTextCallback(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onListen(int count) {
		activity.confirmButton.setText(activity.getString(R.string.chatroom_confirm_count, count));
	}
}
