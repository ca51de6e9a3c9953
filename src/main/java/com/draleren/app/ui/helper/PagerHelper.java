package com.draleren.app.ui.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

import java.util.List;

/**
 * Gives a screen a titled page of swipeable views (R.layout.activity_pager) and shows the pages
 * it is given, now or once they arrive.
 */
public class PagerHelper {
	private final BaseActivity activity;
	private List<View> pages;
	private ViewPager viewPager;

	/** pages may be null when they are set later (setPages). */
	public PagerHelper(BaseActivity activity, List<View> pages) {
		this.activity = activity;
		this.pages = pages;
	}

	public ViewPager createViewPager(int titleRes) {
		activity.setContentView(R.layout.activity_pager);
		activity.setHeaderTitle(titleRes);
		viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
		if (pages != null) {
			setPages(pages);
		}
		return viewPager;
	}

	public void setPages(final List<View> pages) {
		this.pages = pages;
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}
}
