package com.draleren.app.util;

import android.content.res.Resources;

/**
 * Screen sizes: dp to pixels with the display's density.
 */
public class ScreenUtil {
	public static int dpToPx(int dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
