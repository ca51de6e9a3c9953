package com.draleren.app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.draleren.app.R;

/**
 * The main screen's trade tab.
 */
public class TradeFragment extends Fragment {

	public TradeFragment() {
		super(R.layout.fragment_trade);
	}
}
