/* Weex SDK stand-in (not served): wraps a posted task so that its failure is logged, not thrown. */
package com.taobao.weex.common;

import android.util.Log;

public class WXThread {
    public static Runnable secure(final Runnable runnable) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    Log.e("WXThread", "task failed", e);
                }
            }
        };
    }
}
