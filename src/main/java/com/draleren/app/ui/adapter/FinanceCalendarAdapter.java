/*
 * Binds a list of FinanceCalendarBean entries to item_finance_calendar rows, one row per entry in
 * list order. The adapter keeps the caller's list reference, so changes to that list show once the
 * owner notifies the adapter.
 */
package com.draleren.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.bean.FinanceCalendarBean;

import java.util.List;

/**
 * A day's finance calendar entries: time and country, the indicator, and its previous, forecast
 * and published values.
 */
public class FinanceCalendarAdapter extends BaseAdapter {
	private final Context context;
	private final List<FinanceCalendarBean> items;

	public FinanceCalendarAdapter(Context context, List<FinanceCalendarBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public FinanceCalendarBean getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id; the rows have no stable id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and all three texts are overwritten, so nothing from its
		// previous entry remains.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_finance_calendar, parent, false);
		// Time and country share one text view, split by two spaces. The three values fill the
		// calendar_values string in the order previous, forecast, published.
		FinanceCalendarBean item = items.get(position);
		((TextView) view.findViewById(R.id.tv_time)).setText(item.getTime() + "  " + item.getNationality());
		((TextView) view.findViewById(R.id.tv_name)).setText(item.getIndicatorsName());
		((TextView) view.findViewById(R.id.tv_values)).setText(context.getString(R.string.calendar_values,
				item.getBeforeValue(), item.getPredictiveValue(), item.getReportedValues()));
		return view;
	}
}
