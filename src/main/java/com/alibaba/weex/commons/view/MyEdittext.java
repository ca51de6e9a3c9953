package com.alibaba.weex.commons.view;

import android.content.Context;

import com.taobao.weex.ui.view.WXEditText;

/**
 * The chat input's edit text: Weex's edit text, which reports a paste to its listener.
 */
public class MyEdittext extends WXEditText {

    public MyEdittext(Context context) {
        super(context);
    }
}
