/*
 * Sends the app's messages to Android's log under a single tag; debug is the same as log, both at
 * debug level.
 */
package com.draleren.app.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class AppLog {
	private static final String TAG = "Draleren";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void debug(String message) {
		log(message);
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void error(String message) {
		Log.e(TAG, message);
	}
}
