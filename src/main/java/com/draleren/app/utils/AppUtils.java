package com.draleren.app.utils;

import com.draleren.app.BuildConfig;

import java.util.Locale;

/**
 * Facts about the installed app.
 */
public class AppUtils {

	public static String getVersionName() {
		return BuildConfig.VERSION_NAME;
	}

	/**
	 * The language the app's requests ask for, from the device's: 0 simplified Chinese, 1
	 * traditional Chinese (Taiwan, Hong Kong, Macau), 2 English for any other.
	 */
	public static int getLanguage() {
		Locale locale = Locale.getDefault();
		if (!"zh".equals(locale.getLanguage())) {
			return 2;
		}
		String country = locale.getCountry();
		return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? 1 : 0;
	}
}
