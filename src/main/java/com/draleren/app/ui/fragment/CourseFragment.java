/*
 * Shows one timetable day as a single line of text: newInstance stores the day's type in the
 * arguments bundle, and onCreateView reads it back to fill the day label.
 */
package com.draleren.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draleren.app.R;

/**
 * A course day's page: the day it shows (its type).
 */
public class CourseFragment extends Fragment {
	private static final String KEY_TYPE = "type";

	public static CourseFragment newInstance(String type) {
		CourseFragment fragment = new CourseFragment();
		Bundle args = new Bundle();
		// Passing the type through arguments rather than a field lets it survive the system
		// recreating the fragment.
		args.putString(KEY_TYPE, type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = (TextView) inflater.inflate(R.layout.fragment_course, container, false);
		view.setText(getString(R.string.txt_course_day, getArguments().getString(KEY_TYPE)));
		return view;
	}
}
