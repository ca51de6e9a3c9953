package com.draleren.app.modules;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draleren.app.IndexActivity;
import com.taobao.weex.AppData;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The running IndexActivity and its page; calls its modules as the page's JS does. */
class Page {
    final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    final WXSDKInstance instance = AppData.pushList.get(AppData.pushList.size() - 1);

    Object call(String module, String method, Object... args) throws Exception {
        return WXSDKEngine.callModuleMethod(instance, module, method, args);
    }

    /** The next activity the page started (null when none). */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A JS function: keeps what it is called with. */
    static class Answers implements JSCallback {
        final List<Object> got = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            got.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            got.add(data);
        }
    }
}
