/* Umeng analytics stand-in (MobclickAgent; the SDK is not served here): keeps each event it is
 * given, as {event id, label}, for a run to read. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<String[]> sEvents = new ArrayList<>();

    public static void onEvent(Context context, String eventId, String label) {
        sEvents.add(new String[]{eventId, label});
    }

    /** The events given so far, oldest first, each {event id, label}. */
    public static List<String[]> getEvents() {
        return sEvents;
    }
}
