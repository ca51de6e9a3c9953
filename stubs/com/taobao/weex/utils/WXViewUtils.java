/* Weex SDK stand-in (not served): converts device pixels to the page's 750-wide pixels. */
package com.taobao.weex.utils;

import android.content.res.Resources;

public class WXViewUtils {
    private static final float DEFAULT_VIEWPORT = 750;

    public static float getWebPxByWidth(float pxValue) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        return pxValue * DEFAULT_VIEWPORT / screenWidth;
    }
}
