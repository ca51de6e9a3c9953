/*
 * Adapts a list of TrandingBean records to TableFixHeaders, with one row per record and one column
 * per header string. A negative row index draws a bold header cell. Any TextView passed in as
 * convertView is reused, and a new one is created otherwise.
 */
package com.draleren.app.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.bean.TrandingBean;
import com.inqbarna.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

/**
 * The trade records as a table: one row a record, the columns named by
 * R.array.query_result_headers (trading no., order no., product, buy/sell, lot, price, date).
 */
public class ResultTableAdapter implements TableFixHeaders.Adapter {
	private final Activity activity;
	private final ArrayList<TrandingBean> results;
	private final String[] headers;

	public ResultTableAdapter(Activity activity, ArrayList<TrandingBean> results) {
		this.activity = activity;
		this.results = results;
		// The column count comes from this array. getView fills seven values per row and indexes
		// them by column, so the array must have at most seven entries.
		headers = activity.getResources().getStringArray(R.array.query_result_headers);
	}

	@Override
	public int getRowCount() {
		return results.size();
	}

	@Override
	public int getColumnCount() {
		return headers.length;
	}

	@Override
	public View getView(int row, int column, View convertView, ViewGroup parent) {
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		// Padding is in pixels and is set on every call, so reused cells look the same as new
		// ones.
		cell.setPadding(16, 8, 16, 8);
		// For a negative row the cell shows headers[column]; other rows read results.get(row).
		if (row < 0) {
			cell.setTypeface(Typeface.DEFAULT_BOLD);
			cell.setText(headers[column]);
			return cell;
		}
		TrandingBean record = results.get(row);
		String[] values = { record.getTradingNO(), record.getOrderNO(), record.getProductName(), record.getBuySell(),
				record.getLot(), record.getPrice(), record.getDate() };
		cell.setText(values[column]);
		return cell;
	}
}
