package com.draleren.app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.draleren.app.R;

/**
 * The main screen's market tab.
 */
public class MarketFragment extends Fragment {

	public MarketFragment() {
		super(R.layout.fragment_market);
	}
}
