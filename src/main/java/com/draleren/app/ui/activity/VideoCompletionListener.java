package com.draleren.app.ui.activity;

import android.view.View;

import io.vov.vitamio.MediaPlayer;

/**
 * A live stream that ends has only paused: shows the loading indicator and opens it again.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	private final VideoActivity activity;

	public VideoCompletionListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.videoView.setVideoPath(activity.streamUrl);
	}
}
