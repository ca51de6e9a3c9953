/*
 * A base for one category's list screen: a subclass supplies the title resource and the category
 * code. onCreate sets the layout and title, then starts LoadCategoryTask with the code, and that
 * task's items arrive through showItems. Tapping a row opens CommonWebViewActivity with that
 * item's title and url.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draleren.app.R;
import com.draleren.app.bean.ContentItemBean;
import com.draleren.app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A category's items (news, notices) by their titles; a tap opens the item's page.
 */
public abstract class CategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	/**
	 * Starts empty and is replaced whole by showItems; row positions index into it.
	 */
	private List<ContentItemBean> items = new ArrayList<ContentItemBean>();

	public abstract int getTitleResId();

	public abstract String getCategoryCode();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		setHeaderTitle(getTitleResId());

		listView = (ListView) findViewById(R.id.lv_content);
		listView.setOnItemClickListener(this);

		// Started only after listView is found, since showItems writes to it.
		new LoadCategoryTask(this).execute(getCategoryCode());
	}

	void showItems(List<ContentItemBean> items) {
		// The list passed in is kept, not copied, and the adapter's titles follow its order.
		this.items = items;
		List<String> titles = new ArrayList<String>();
		for (ContentItemBean item : items) {
			titles.add(item.getTitle());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position maps straight to items because the titles were built from items in the same
		// order.
		ContentItemBean item = items.get(position);
		Intent intent = new Intent(this, CommonWebViewActivity.class);
		intent.putExtra("title", item.getTitle());
		intent.putExtra("url", item.getUrl());
		startActivity(intent);
	}
}
