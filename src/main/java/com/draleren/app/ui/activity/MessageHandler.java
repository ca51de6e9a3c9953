package com.draleren.app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.draleren.app.R;

/**
 * Takes the video screen's network changes (what: 1 Wi-Fi, 2 mobile, 3 none; arg1 1 when the
 * network was lost before): tells the user when it is lost or mobile, and opens the stream again
 * when it is back.
 */
public class MessageHandler extends Handler {
	private final VideoActivity activity;

	public MessageHandler(VideoActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3) {
			Toast.makeText(activity, R.string.video_network_lost, Toast.LENGTH_SHORT).show();
			return;
		}
		if (msg.what == 2) {
			Toast.makeText(activity, R.string.video_network_mobile, Toast.LENGTH_SHORT).show();
		}
		if (msg.arg1 == 1) {
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.videoView.setVideoPath(activity.streamUrl);
		}
	}
}
