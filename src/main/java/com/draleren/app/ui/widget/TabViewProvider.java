package com.draleren.app.ui.widget;

import android.view.View;

/**
 * A pager adapter that makes its own tab views for a PagerTab.
 */
public interface TabViewProvider {
	View getTabView(int position);
}
