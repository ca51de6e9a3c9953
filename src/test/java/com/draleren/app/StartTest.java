/*
 * Checks app start-up under Robolectric. The first test confirms the application has initialised
 * Weex and registered its base modules, the popularPlayer component and the android channel. The
 * second confirms that IndexActivity renders startup.js into its container and fires a callApp
 * event carrying the intent's data and type extras.
 */
package com.draleren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.taobao.weex.AppData;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsWeexAndRegistersTheBaseModules() {
        assertTrue(WXSDKEngine.isInitialized());
        // Each name is passed as the assertion message, so a failure names the missing module.
        for (String module : new String[]{"ShortcutModule", "BiometricModule", "AESModule", "inetDetect"}) {
            assertNotNull(module, WXSDKEngine.getModuleClass(module));
        }
        assertNotNull(WXSDKEngine.getComponentClass("popularPlayer"));
        assertEquals("android", WXApplication.getInstance().getchannelName());
    }

    @Test
    public void indexRendersTheBundleAndHandsTheIntentDataToThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("data", "{\"id\":7}")
                .putExtra("type", "news");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // One second of looper time lets the bundle render and the event fire before the checks
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The newest entry in AppData.pushList is taken as the instance of the activity just
        // built.
        WXSDKInstance instance = AppData.pushList.get(AppData.pushList.size() - 1);
        assertEquals(activity, instance.getContext());
        assertTrue(instance.getBundleUrl().endsWith("bundlejs/startup.js"));
        // Exactly one child means the rendered page view was added to the container once.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.index_container)).getChildCount());
        // callApp must be the very first event the instance fired.
        WXSDKInstance.Event event = instance.getFiredEvents().get(0);
        assertEquals("callApp", event.type);
        assertEquals("{\"id\":7}", event.params.get("data"));
        assertEquals("news", event.params.get("type"));
    }
}
