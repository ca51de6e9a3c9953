/*
 * Runs the JPush module and receiver end to end under Robolectric. Before each test a
 * WXPageActivity is built, and the newest Weex instance in AppData.pushList serves as the page.
 * Module methods are called through WXSDKEngine.callModuleMethod with a callback that records
 * replies. Pushes are sent as broadcasts carrying JPush's action and extras, and the main looper
 * is drained so the receiver's posted work runs before the page's fired events are checked. A push
 * received in the foreground reaches the page at once and empties the tray; one opened in the
 * background fires only after a delay.
 */
package com.draleren.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.draleren.app.WXPageActivity;
import com.taobao.weex.AppData;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private WXSDKInstance page;

    @Before
    public void openPage() {
        Robolectric.buildActivity(WXPageActivity.class).setup();
        // Takes the last instance in AppData.pushList as the one the activity just created; this
        // holds only while no other activity is built later in the test.
        page = AppData.pushList.get(AppData.pushList.size() - 1);
    }

    @Test
    public void tagsSetAreReadBackThroughTheReceiverToThePage() throws Exception {
        List<Object> replies = new ArrayList<>();
        WXSDKEngine.callModuleMethod(page, "JPushModule", "setTags", new String[]{"gold", "oil"}, callback(replies));
        // Drains the main looper so the setTags reply arrives before getAllTags is called.
        idle();
        WXSDKEngine.callModuleMethod(page, "JPushModule", "getAllTags", callback(replies));
        idle();

        // One reply for setTags and one for getAllTags; the second carries the result code and the
        // tags.
        assertEquals(2, replies.size());
        Map<?, ?> read = (Map<?, ?>) replies.get(1);
        assertEquals(0, read.get("code"));
        // The tags are compared as a set, so their order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("gold", "oil", "null")), read.get("tags"));
    }

    @Test
    public void notificationInTheForegroundReachesThePageAndClearsTheTray() {
        NotificationManager tray = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Puts a notification in the tray first, so the test can see that a foreground push clears
        // it.
        tray.notify(1, new Notification());

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                "{\"title\":\"Gold\",\"content\":\"Up 2% on a new type of order\",\"data\":{\"id\":7},\"articleTitle\":\"Weekly\"}");
        idle();

        // Each JSON field becomes an event param, and the nested data object is passed on as its
        // JSON text; no type key is added, and clicked is false for a received push that was not
        // opened.
        Map<String, Object> params = lastEvent().params;
        assertEquals("Gold", params.get("title"));
        assertEquals("Up 2% on a new type of order", params.get("content"));
        assertEquals("{\"id\":7}", params.get("data"));
        assertEquals("Weekly", params.get("articleTitle"));
        assertFalse(params.containsKey("type"));
        assertEquals(false, params.get("clicked"));
        assertEquals(0, shadowOf(tray).size());
    }

    @Test
    public void notificationOpenedInTheBackgroundBringsTheTaskForwardThenReachesThePage() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        // IMPORTANCE_CACHED marks the app process as not in the foreground, and the task list
        // names WXPageActivity as the top activity, which sends the receiver down its background
        // path.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(process));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, WXPageActivity.class);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        // Counts the events already fired so the test can show that nothing new fires right away.
        int before = page.getFiredEvents().size();

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"title\":\"Gold\"}");
        idle();
        // Right after the broadcast no event has fired yet; it comes only after a delay.
        assertEquals(before, page.getFiredEvents().size());
        // Moves the main looper's clock forward by 500 ms so the delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("notification", lastEvent().type);
        assertEquals("Gold", lastEvent().params.get("title"));
        assertEquals(true, lastEvent().params.get("clicked"));
    }

    @Test
    public void malformedPayloadLeavesOnlyClicked() {
        // Truncated JSON: every parsed field is dropped and only the clicked flag reaches the
        // page.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"title\":");
        idle();

        assertEquals(Collections.singletonMap("clicked", true), lastEvent().params);
    }

    /**
     * setPackage limits the broadcast to this app's receivers, with the JSON payload in JPush's
     * extra.
     */
    private void push(String action, String extras) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    /**
     * Returns the most recent fired event and asserts it is a notification event.
     */
    private WXSDKInstance.Event lastEvent() {
        List<WXSDKInstance.Event> events = page.getFiredEvents();
        WXSDKInstance.Event event = events.get(events.size() - 1);
        assertEquals("notification", event.type);
        return event;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records every reply in order, whether it is sent once or kept alive.
     */
    private static JSCallback callback(List<Object> replies) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                replies.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                replies.add(data);
            }
        };
    }
}
