/* JPush stand-in (the push SDK is not served, and its servers can't be reached): keeps the
 * device's tags for real in the app's preferences and reports each tag operation, as the SDK does,
 * by a broadcast to the app's JPushMessageReceiver declared in the manifest. Pushes reach the app
 * as broadcasts with the ACTION_ and EXTRA_ names below, sent to the app's package. */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAGS = "tags";
    private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();

    public static void setTags(Context context, int sequence, Set<String> tags) {
        store(context).edit().putStringSet(TAGS, new HashSet<>(tags)).apply();
        report(context);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(store(context).getStringSet(TAGS, new HashSet<String>()));
        kept.removeAll(tags);
        store(context).edit().putStringSet(TAGS, kept).apply();
        report(context);
    }

    public static void getAllTags(Context context, int sequence) {
        report(context);
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /** Keeps the notification look under its id, for the pushes that name it. */
    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /** The look kept under the id, for a run to read. */
    public static CustomPushNotificationBuilder getPushNotificationBuilder(Integer builderId) {
        return builders.get(builderId);
    }

    /** The SDK counts the app's screens in use for its servers' statistics: there are none here. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    /** Hands the tags now kept to the app's receiver, as the SDK does once the server answers. */
    private static void report(Context context) {
        Set<String> tags = store(context).getStringSet(TAGS, new HashSet<String>());
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_TAG_RESULT)
                .setPackage(context.getPackageName())
                .putStringArrayListExtra(JPushMessageReceiver.EXTRA_TAGS, new ArrayList<>(tags)));
    }
}
