package com.draleren.app.ui.activity;

import android.view.View;

import io.vov.vitamio.MediaPlayer;

/**
 * Starts the stream once the player has it, and hides the loading indicator.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	private final VideoActivity activity;

	public VideoPreparedListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.progressBar.setVisibility(View.GONE);
		activity.videoView.start();
	}
}
