/*
 * Drives a LiveVideo component the way a page does: it is made with a stream URL, autoplay and
 * picture-in-picture on, shown in the running IndexActivity, then stopped by a property change and
 * destroyed. Each step is checked against the NodePlayer the component holds, the overlay view,
 * the wake lock and the events fired on the page instance.
 */
package org.apache.weex.commons.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.draleren.app.IndexActivity;
import com.taobao.weex.AppData;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.apache.weex.commons.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.nodemedia.NodePlayer;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {
    private static final String URL = "rtmp://live.test/app/stream";

    @Test
    public void aLiveUrlIsPlayedGoesPictureInPictureOnLeavingAndIsStopped() throws Exception {
        // The device is made to report picture-in-picture support before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // The newest entry of AppData.pushList is taken as the page instance; this needs the list
        // to be non-empty once setup has run.
        WXSDKInstance instance = AppData.pushList.get(AppData.pushList.size() - 1);
        Map<String, Object> props = new LinkedHashMap<>();
        props.put("src", URL);
        props.put("autoShowPictureInPicture", true);
        props.put("playStatus", "play");

        LiveVideo live = (LiveVideo) WXSDKEngine.createComponent(instance, "LiveVideo", props);
        ((ViewGroup) controller.get().findViewById(R.id.index_container)).addView(live.getHostView());
        // Idling the main looper for a second runs what the component posted to start playback
        // before the player is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // np, inputUrl and delegate are private fields read by reflection, so renaming them breaks
        // this test at run time, not at compile time.
        NodePlayer player = ReflectionHelpers.getField(live, "np");
        assertTrue(player.isPlaying());
        assertEquals(URL, ReflectionHelpers.getField(player, "inputUrl"));
        View overlay = live.getHostView().findViewById(R.id.rl_live);
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The two newest events must come in this order: start with code 1001, which
        // NodePlayer.start reports first, then the picture-in-picture event.
        WXSDKInstance.Event start = instance.getFiredEvents().get(instance.getFiredEvents().size() - 2);
        WXSDKInstance.Event enable = instance.getFiredEvents().get(instance.getFiredEvents().size() - 1);
        assertEquals("start", start.type);
        assertEquals(1001, start.params.get("code"));
        assertEquals("onPictureInPictureEnable", enable.type);

        // userLeaving acts as the user leaving the app; with autoShowPictureInPicture set, the
        // activity must then be in picture-in-picture mode.
        controller.userLeaving();
        assertTrue(controller.get().isInPictureInPictureMode());

        // Only playStatus changes here; NodePlayer.stop clears playing and reports 1004.
        live.updateProperties(Collections.singletonMap("playStatus", "stop"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // gone with the page: the screen may sleep again and the stopped player is released
        live.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // release clears the delegate, so a null delegate shows release ran and not only stop.
        assertNull(ReflectionHelpers.getField(player, "delegate"));
    }
}
