package com.draleren.app.utils;

import com.draleren.app.BuildConfig;

/**
 * Facts about the installed app.
 */
public class AppUtils {

	public static String getVersionName() {
		return BuildConfig.VERSION_NAME;
	}
}
