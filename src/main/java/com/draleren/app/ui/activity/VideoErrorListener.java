package com.draleren.app.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.draleren.app.R;

import io.vov.vitamio.MediaPlayer;

/**
 * Tells the user the stream can't be played, and hides the loading indicator.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
	private final VideoActivity activity;

	public VideoErrorListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		activity.progressBar.setVisibility(View.GONE);
		Toast.makeText(activity, R.string.video_error, Toast.LENGTH_SHORT).show();
		return true;
	}
}
