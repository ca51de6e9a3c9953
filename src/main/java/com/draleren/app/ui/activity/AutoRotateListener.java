package com.draleren.app.ui.activity;

import android.content.Context;
import android.view.OrientationEventListener;

import com.draleren.app.R;

/**
 * Lets the video follow the device: turned sideways it goes full screen, turned upright it
 * leaves full screen. After the user chose either by the button, the device must first be turned
 * the other way (autoPortrait, landscapeLocked) before turning it back undoes the choice.
 */
public class AutoRotateListener extends OrientationEventListener {
	private final VideoActivity activity;

	public AutoRotateListener(Context context, VideoActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		if (orientation == ORIENTATION_UNKNOWN) {
			return;
		}
		if (orientation < 30 || orientation > 330) {
			if (activity.isFullscreen && activity.autoPortrait) {
				activity.exitFullscreen();
			}
			activity.landscapeLocked = true;
		} else if ((orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300)) {
			if (!activity.isFullscreen && activity.landscapeLocked) {
				activity.findViewById(R.id.btn_fullscreen).performClick();
			}
			activity.autoPortrait = true;
		}
	}
}
