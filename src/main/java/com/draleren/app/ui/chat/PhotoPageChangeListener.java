/*
 * Writes each newly selected page index into the PhotoActivity's position field, so that screen's
 * position follows the page the user turns to.
 */
package com.draleren.app.ui.chat;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the preview's position on the page shown.
 */
public class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final PhotoActivity activity;

	public PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.position = position;
	}
}
