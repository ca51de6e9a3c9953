package com.taobao.weex;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own data that the Weex modules share.
 */
public class AppData {
    // Placeholders: the real keys of the share platforms are not kept in the source.
    public static final String KEY_QQ = "YOUR_QQ_APP_ID";
    public static final String KEY_WECHAT = "YOUR_WECHAT_APP_ID";
    public static final String KEY_SINA = "YOUR_SINA_APP_KEY";

    // The instances of the open Weex pages, oldest first; a push goes to the last one.
    public static final List<WXSDKInstance> pushList = new ArrayList<>();
}
