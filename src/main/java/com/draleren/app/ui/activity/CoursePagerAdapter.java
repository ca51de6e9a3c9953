package com.draleren.app.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draleren.app.ui.fragment.CourseFragment;

/**
 * One page a course day: the tab shows the day's name, the page the day's courses.
 */
public class CoursePagerAdapter extends FragmentPagerAdapter {
	private final CourseActivity activity;

	public CoursePagerAdapter(CourseActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return CourseFragment.newInstance(activity.courseTypes.get(position));
	}

	@Override
	public int getCount() {
		return activity.courseNames.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.courseNames.get(position);
	}
}
