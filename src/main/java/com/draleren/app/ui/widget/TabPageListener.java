package com.draleren.app.ui.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the pager for its PagerTab: moves the indicator as the pages scroll, marks the selected
 * tab, and hands each event on to the listener the screen set on the tab.
 */
public class TabPageListener implements ViewPager.OnPageChangeListener {
	private final PagerTab pagerTab;

	public TabPageListener(PagerTab pagerTab) {
		this.pagerTab = pagerTab;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		pagerTab.onPageScrolled(position, positionOffset);
		if (pagerTab.pageChangeListener != null) {
			pagerTab.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		pagerTab.previousPosition = pagerTab.currentPosition;
		pagerTab.currentPosition = position;
		pagerTab.selectTab(position);
		if (pagerTab.pageChangeListener != null) {
			pagerTab.pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pagerTab.pageChangeListener != null) {
			pagerTab.pageChangeListener.onPageScrollStateChanged(state);
		}
	}
}
