package com.draleren.app.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The days of the course timetable: the seven days of the current week from Monday. Each day has
 * a type (its date, yyyy-MM-dd) and a tab name (the weekday, a line break, then month-day).
 */
public class CourseDataLoader {

	public static List<String> getCourseTypes() {
		return weekDays("yyyy-MM-dd");
	}

	public static List<String> getCourseNames() {
		return weekDays("EEE\nMM-dd");
	}

	private static List<String> weekDays(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		Calendar day = Calendar.getInstance();
		day.setFirstDayOfWeek(Calendar.MONDAY);
		day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		List<String> days = new ArrayList<String>();
		for (int i = 0; i < 7; i++) {
			days.add(format.format(day.getTime()));
			day.add(Calendar.DATE, 1);
		}
		return days;
	}
}
