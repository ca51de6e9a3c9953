package com.draleren.app.util.result;

import com.draleren.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The message shown for each result code the API answers; codes it does not know read as a
 * failure.
 */
public class ResultMessageMap {
	public static final int SUCCESS = 2000;

	private static final Map<Integer, Integer> MESSAGES = new HashMap<Integer, Integer>();

	static {
		MESSAGES.put(SUCCESS, R.string.result_success);
	}

	public static int getMessageResId(int resultCode) {
		Integer resId = MESSAGES.get(resultCode);
		return resId != null ? resId : R.string.result_failed;
	}
}
