package com.draleren.app.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.draleren.app.AppConfig;

/**
 * Keeps the course day on screen as the screen's position.
 */
public class CoursePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	public CoursePageChangeListener(CourseActivity activity) {
	}

	@Override
	public void onPageSelected(int position) {
		AppConfig.currentPosition = position;
	}
}
