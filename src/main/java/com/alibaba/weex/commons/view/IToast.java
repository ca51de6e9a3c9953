package com.alibaba.weex.commons.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short-hand for the toasts the Weex modules show.
 */
public class IToast {

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
