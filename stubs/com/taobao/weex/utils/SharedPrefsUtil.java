/* Weex SDK stand-in (not served): string values kept in the application's shared preferences. */
package com.taobao.weex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.weex.WXSDKEngine;

public class SharedPrefsUtil {
    private static final String NAME = "weex_prefs";

    private static SharedPreferences prefs() {
        return WXSDKEngine.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
