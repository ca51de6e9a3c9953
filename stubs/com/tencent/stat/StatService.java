/* Tencent analytics stand-in (StatService; the SDK is not served and reports to its servers):
 * writes each custom event it is given to the log. */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {
    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i("StatService", eventId + " " + Arrays.toString(args));
    }
}
