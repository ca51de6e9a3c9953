/*
 * Keeps the chosen product ids as one comma-joined string in private shared preferences. Loading
 * splits that string back into a list, so the chosen order survives the round trip; an id must not
 * contain a comma, or it comes back as two.
 */
package com.draleren.app.data;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The products the user has chosen, by id, in the order chosen, kept in the app's preferences.
 */
public class SelectedProductStore {
	private static final String PREFS_NAME = "optional";
	private static final String KEY_SELECTED = "selected_ids";

	public static ArrayList<String> loadSelectedIds(Context context) {
		String ids = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_SELECTED, "");
		ArrayList<String> list = new ArrayList<String>();
		// Splitting an empty string would yield one empty id, so nothing saved gives an empty list
		// instead.
		if (!TextUtils.isEmpty(ids)) {
			list.addAll(Arrays.asList(ids.split(",")));
		}
		return list;
	}

	public static void saveSelectedIds(Context context, ArrayList<String> ids) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(KEY_SELECTED, TextUtils.join(",", ids)).apply();
	}
}
