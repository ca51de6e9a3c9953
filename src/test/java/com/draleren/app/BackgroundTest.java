/*
 * Checks that a Weex page hosted in LandScapeActivity learns when the whole app leaves and
 * re-enters the foreground. The test starts ProcessLifecycleOwner and opens the activity on a
 * bundle URL. It takes the newest instance from AppData.pushList, then moves the activity through
 * stop and start while advancing the main looper. After each step it reads the last event the
 * instance fired.
 */
package com.draleren.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.taobao.weex.AppData;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Test
    public void leavingAndEnteringTheForegroundPausesAndResumesThePage() {
        // Robolectric creates no manifest provider at start: start ProcessLifecycleOwner as a device does.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandScapeActivity.class)
                .setData(Uri.parse("file://assets/bundlejs/chart.js"));
        ActivityController<LandScapeActivity> page = Robolectric.buildActivity(LandScapeActivity.class, intent).setup();
        // The activity's instance is the last one pushed, so the tail of the list is read rather
        // than a fixed index.
        WXSDKInstance instance = AppData.pushList.get(AppData.pushList.size() - 1);
        assertEquals("file://assets/bundlejs/chart.js", instance.getBundleUrl());
        // Fetched once. The later checks expect this same list to grow as events fire, and read
        // its last entry after each step.
        List<WXSDKInstance.Event> events = instance.getFiredEvents();

        page.pause().stop();
        // the process counts as stopped 700 ms after its last activity stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("viewPause", events.get(events.size() - 1).type);

        // Coming back needs no wait: idling the looper without moving time forward is enough for
        // the resume event.
        page.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("viewResume", events.get(events.size() - 1).type);
        // leave the process stopped for the tests after this one (ProcessLifecycleOwner is static)
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
