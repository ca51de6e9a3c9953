/*
 * Holds three text inputs and a query button. Each tap starts a new RecordsQueryTask with this
 * fragment and the three current texts; any field may be left empty.
 */
package com.draleren.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.draleren.app.R;
import com.draleren.app.ui.activity.RecordsQueryTask;

/**
 * The records tab: the trade record query (trading no., start and end date, each optional).
 */
public class RecordsFragment extends Fragment implements View.OnClickListener {
	private EditText tradingNoInput;
	private EditText startInput;
	private EditText endInput;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_records, container, false);
		tradingNoInput = (EditText) view.findViewById(R.id.et_query_trading_no);
		startInput = (EditText) view.findViewById(R.id.et_query_start);
		endInput = (EditText) view.findViewById(R.id.et_query_end);
		view.findViewById(R.id.btn_query).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Arguments go in the order trading number, start date, end date; an empty field is passed
		// as an empty string, never as null.
		new RecordsQueryTask(this).execute(tradingNoInput.getText().toString(), startInput.getText().toString(),
				endInput.getText().toString());
	}
}
