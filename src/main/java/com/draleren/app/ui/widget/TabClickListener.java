package com.draleren.app.ui.widget;

import android.view.View;

/**
 * A tab of a PagerTab: a tap turns the pager to the tab's page.
 */
public class TabClickListener implements View.OnClickListener {
	private final PagerTab pagerTab;
	private final int position;

	public TabClickListener(PagerTab pagerTab, int position) {
		this.pagerTab = pagerTab;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		pagerTab.viewPager.setCurrentItem(position);
	}
}
