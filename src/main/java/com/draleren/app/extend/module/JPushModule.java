/*
 * Exposes JPush tag operations to Weex JavaScript. getAllTags and setTags store the JS callback in
 * a static field. The static jPushTag later passes a result code and tag set to whichever callback
 * was stored last, so overlapping requests all answer the most recent caller. deleteTags also
 * replaces the stored callback, but it replies to its own callback at once.
 */
package com.draleren.app.extend.module;

import cn.jpush.android.api.JPushInterface;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JPushModule extends WXModule {

    private static JSCallback callback;


    @JSMethod()
    public void getAllTags(JSCallback jsCallback) {
        // Every request uses sequence number 0, so replies cannot be told apart by it.
        JPushInterface.getAllTags(mWXSDKInstance.getContext(), 0);
        callback = jsCallback;
    }

    @JSMethod()
    public void setTags(String[] tags, JSCallback jsCallback) {
        callback = jsCallback;
        if (tags != null && tags.length > 0) {
            Set<String> set = new HashSet<>(Arrays.asList(tags));
            // The literal tag "null" is added to every set sent, so even an empty or null request
            // sends a one-element set rather than an empty one.
            set.add("null");
            JPushInterface.setTags(mWXSDKInstance.getContext(), 0, set);
        } else {
            Set<String> set = new HashSet<>();
            set.add("null");
            JPushInterface.setTags(mWXSDKInstance.getContext(), 0, set);
        }
    }

    public static void jPushTag(int jpushCode, Set<String> tags) {
        // Does nothing if no request has stored a callback yet.
        if (callback != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", jpushCode);
            map.put("tags", tags);
            callback.invoke(map);
        }
    }

    @JSMethod()
    public void deleteTags(String[] tags, JSCallback jsCallback) {
        callback = jsCallback;
        if (tags != null && tags.length > 0) {
            HashSet<String> strings = new HashSet<>(Arrays.asList(tags));
            JPushInterface.deleteTags(mWXSDKInstance.getContext(), 0, strings);
        }
        // The reply does not wait for the SDK. It always reports code 0 with an empty array, even
        // when no tags were given.
        if (jsCallback != null) {
            Map<String, Object> params = new HashMap<>();
            String[] strings = new String[0];
            params.put("code", 0);
            params.put("tags", strings);
            jsCallback.invoke(params);
        }
    }
}
