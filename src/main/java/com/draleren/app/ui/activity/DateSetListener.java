package com.draleren.app.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * The day picked in the date dialog becomes the calendar's day, and is loaded.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
	private final FinanceCalendarActivity activity;

	public DateSetListener(FinanceCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		activity.calendar.set(year, month, dayOfMonth);
		activity.refresh(activity.shiftDate(0), true);
	}
}
