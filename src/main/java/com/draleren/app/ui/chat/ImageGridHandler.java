/*
 * Shows the too-many-pictures toast when ImageGridAdapter sends it a message.
 */
package com.draleren.app.ui.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.draleren.app.R;

/**
 * Tells the user that no more pictures can be chosen.
 */
public class ImageGridHandler extends Handler {
	private final ImageGridActivity activity;

	public ImageGridHandler(ImageGridActivity activity) {
		// Bound to the main looper, so the toast is shown on the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message shows the same toast whatever its what value, with the limit taken from
		// MAX_SELECTED.
		Toast.makeText(activity, activity.getString(R.string.chatroom_max_pictures, ImageGridAdapter.MAX_SELECTED),
				Toast.LENGTH_SHORT).show();
	}
}
