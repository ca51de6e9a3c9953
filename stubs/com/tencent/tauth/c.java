/* QQ open SDK stand-in (not served): the SDK's entry point under the minified name the settings
 * share screen uses (QQAuth); it hands on to Tencent. The answer to a share reaches its listener
 * through Tencent's own result fragment, so the activity's results hold nothing for it. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class c {
    private final Tencent tencent;

    private c(Tencent tencent) {
        this.tencent = tencent;
    }

    public static c a(String appId, Context context) {
        return new c(Tencent.createInstance(appId, context, null));
    }

    /** Shares to QQ. */
    public void a(Activity activity, Bundle params, b listener) {
        tencent.shareToQQ(activity, params, listener);
    }

    /** Takes an activity result: none is the SDK's. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
