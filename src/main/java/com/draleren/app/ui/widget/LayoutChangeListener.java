package com.draleren.app.ui.widget;

import android.view.ViewTreeObserver;

/**
 * Once the tabs are laid out, puts the indicator under the pager's current page and marks its
 * tab; then stops listening.
 */
public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final PagerTab pagerTab;

	public LayoutChangeListener(PagerTab pagerTab) {
		this.pagerTab = pagerTab;
	}

	@Override
	public void onGlobalLayout() {
		pagerTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		int position = pagerTab.viewPager.getCurrentItem();
		pagerTab.onPageScrolled(position, 0);
		pagerTab.selectTab(position);
	}
}
