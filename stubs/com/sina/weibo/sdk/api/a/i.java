/* Weibo SDK stand-in (not served), older API under minified names: the share API q hands out. */
package com.sina.weibo.sdk.api.a;

import android.content.Intent;

public interface i {
    /** Registers the app with the Weibo app; false when there is none. */
    boolean a();

    /** Sends the request to the Weibo app; false when there is none. */
    boolean a(k request);

    /** Hands the Weibo app's answer in the intent to the handler; false when it holds none. */
    boolean a(Intent intent, h handler);
}
