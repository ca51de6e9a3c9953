package com.draleren.app.ui.activity;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The video screen's drags: up and down on the right half of the screen set the volume, on the
 * left half the brightness, by the share of the screen's height dragged.
 */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
	private final VideoActivity activity;

	public VideoGestureListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onScroll(MotionEvent start, MotionEvent now, float distanceX, float distanceY) {
		if (start == null) {
			return false;
		}
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		float percent = (start.getY() - now.getY()) / screen.heightPixels;
		if (start.getX() > screen.widthPixels / 2f) {
			activity.adjustVolume(percent);
		} else {
			activity.adjustBrightness(percent);
		}
		return true;
	}
}
