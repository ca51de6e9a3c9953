/*
 * Binds news items to item_teacher_news rows showing each title and add date. It keeps the
 * caller's list itself, which TeacherNewsCallback fills before notifying.
 */
package com.draleren.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.bean.TeacherInfoBean.ResultsBean;

import java.util.List;

/**
 * A teacher's news: each item's title and the date it was added.
 */
public class TeacherListAdapter extends BaseAdapter {
	private final Context context;
	private final List<ResultsBean> items;

	public TeacherListAdapter(Context context, List<ResultsBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ResultsBean getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when a refresh clears and refills the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and both texts are set on each bind so old values never show.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_teacher_news, parent, false);
		ResultsBean item = items.get(position);
		((TextView) view.findViewById(R.id.tv_news_title)).setText(item.getTitle());
		((TextView) view.findViewById(R.id.tv_news_date)).setText(item.getAddDate());
		return view;
	}
}
