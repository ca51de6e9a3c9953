/*
 * Home screen with four bottom tabs in a FragmentTabHost. fragmentClasses, tabIcons and tabTitles
 * are parallel arrays: tab i shows icon i and title i and hosts fragment class i, and the title
 * doubles as the tab tag. After the tabs are added, the third tab's view gets its own
 * TabClickListener. onCreate also starts an update check, and pressing back exits the whole app
 * after the default handling.
 */
package com.draleren.app.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.WXApplication;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.ui.fragment.AccountFragment;
import com.draleren.app.ui.fragment.HomeFragment;
import com.draleren.app.ui.fragment.MarketFragment;
import com.draleren.app.ui.fragment.TradeFragment;
import com.draleren.app.util.UpdateChecker;

public class MainActivity extends BaseActivity {
	FragmentManager fragmentManager;

	private UpdateChecker updateChecker;
	private LayoutInflater inflater;
	FragmentTabHost tabHost;

	private Class fragmentClasses[] = { HomeFragment.class,
			MarketFragment.class, TradeFragment.class, AccountFragment.class,};

	private int tabIcons[] = { R.drawable.tab_btn8, R.drawable.tab_btn9,
			R.drawable.tab_btn10, R.drawable.tab_btn11 };

	String tabTitles[];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setHeaderTitle(R.string.txt_main_title);

		// Loaded before initTabs because both the tab tags and the tab labels read it.
		tabTitles = getResources().getStringArray(R.array.tabs_main);

		initTabs();
		updateChecker = new UpdateChecker(this);
		updateChecker.check();
	}

	private void initTabs() {
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		fragmentManager = getSupportFragmentManager();

		tabHost.setup(this, fragmentManager, R.id.realtabcontent);

		// The count comes from fragmentClasses, so tabIcons and tabTitles must be at least that
		// long or indexing throws.
		int tabLength = fragmentClasses.length;
		for (int i = 0; i < tabLength; i++) {
			TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i])
					.setIndicator(createTabView(i));
			tabHost.addTab(spec, fragmentClasses[i], null);
		}

		// Index 2 is the third tab, which hosts TradeFragment. Setting a click listener on its
		// indicator replaces the tab widget's own click handling, so selecting that tab depends on
		// TabClickListener.
		View v = tabHost.getTabWidget().getChildAt(2);
		v.setOnClickListener(new TabClickListener(this));
	}

	private View createTabView(int index) {
		// Inflated with a null parent; the tab host attaches it as the indicator.
		View tabItemView = inflater.inflate(R.layout.tab_item_view, null);
		ImageView tabIconView = (ImageView) tabItemView
				.findViewById(R.id.imageview);
		tabIconView.setImageResource(tabIcons[index]);

		TextView tabTextView = (TextView) tabItemView
				.findViewById(R.id.textview);
		tabTextView.setText(tabTitles[index]);

		return tabItemView;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		WXApplication.getInstance().exitApp();
	}

	@Override
	public void initData() {
		// nothing
	}
}
