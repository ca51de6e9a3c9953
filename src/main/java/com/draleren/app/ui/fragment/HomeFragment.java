package com.draleren.app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.draleren.app.R;

/**
 * The main screen's home tab.
 */
public class HomeFragment extends Fragment {

	public HomeFragment() {
		super(R.layout.fragment_home);
	}
}
