/*
 * Builds a tabbed course pager. Course types and names are loaded from CourseDataLoader, a
 * CoursePagerAdapter is created for this activity, and the PagerTab indicator is bound to the
 * ViewPager with the first tab selected and a CoursePageChangeListener attached.
 */
package com.draleren.app.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Window;

import com.draleren.app.R;
import com.draleren.app.util.CourseDataLoader;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.ui.widget.PagerTab;

import java.text.SimpleDateFormat;
import java.util.List;

/**  
 * @Package com.draleren.app.ui.activity  
 * @Class CourseActivity.java 
 */
public class CourseActivity extends BaseActivity {
	private ViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;
	List<String> courseNames;
	List<String> courseTypes;
	SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

	private void setupPager() {
		// Both lists are filled before the adapter is created with this activity as its argument.
		courseTypes = CourseDataLoader.getCourseTypes();
		courseNames = CourseDataLoader.getCourseNames();

		pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager());

		viewPager = (ViewPager) findViewById(R.id.pager);

		viewPager.setAdapter(pagerAdapter);

		PagerTab indicator = (PagerTab) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
		indicator.selectTab(0);
		indicator.setOnPageChangeListener(new CoursePageChangeListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.activity_course);
		 initTitleBar(CourseActivity.class, R.string.txt_course);
		setupPager();
	}
}
