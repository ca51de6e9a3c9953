/*
 * Checks FirebaseModule by calling it through a running page and reading back what
 * FirebaseAnalytics and MobclickAgent recorded, including the channel attached to each event. It
 * also checks that the Baidu conversion call runs when its SDK is absent.
 */
package com.draleren.app.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draleren.app.BaiduActionMethods;
import com.draleren.app.BaiduActionSingleton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** FirebaseModule (Firebase and Umeng analytics) and the Baidu conversion calls. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * JUnit makes a new test object per test, so each test gets its own IndexActivity page.
     */
    private final Page page = new Page();

    /**
     * Looked up for the page's activity on each use.
     */
    private FirebaseAnalytics firebase() {
        return FirebaseAnalytics.getInstance(page.activity);
    }

    @Test
    public void eventGoesToBothBackEndsWithTheChannel() throws Exception {
        // MobclickAgent's events are static and may hold entries from earlier tests, so checks
        // count from this baseline.
        int umeng = MobclickAgent.getEvents().size();
        page.call("FirebaseModule", "logEventWithName", "open_account");
        assertEquals(Collections.singletonList("open_account"), firebase().getLoggedEvents());
        assertEquals("android", firebase().getUserProperties().get("channel"));
        assertEquals(umeng + 1, MobclickAgent.getEvents().size());
        // Each Umeng event is recorded as an array of event name and channel.
        assertArrayEquals(new String[]{"open_account", "android"}, MobclickAgent.getEvents().get(umeng));
    }

    @Test
    public void emptyEventNameIsDroppedByBoth() throws Exception {
        int umeng = MobclickAgent.getEvents().size();
        // An empty name must reach neither Firebase nor Umeng.
        page.call("FirebaseModule", "logEventWithName", "");
        assertTrue(firebase().getLoggedEvents().isEmpty());
        assertEquals(umeng, MobclickAgent.getEvents().size());
    }

    @Test
    public void userIdAndScreenNameThenReset() throws Exception {
        page.call("FirebaseModule", "setUserID", "u1001");
        page.call("FirebaseModule", "setScreenName", "quotes");
        assertEquals("u1001", firebase().getUserId());
        assertEquals("quotes", firebase().getCurrentScreen());
        // After reset, only the user id is checked for being cleared.
        page.call("FirebaseModule", "resetAnalyticsData");
        assertNull(firebase().getUserId());
    }

    @Test
    public void baiduCallWithoutItsSdkOnlyLogs() {
        // Passes as long as the call returns without throwing; nothing is asserted.
        BaiduActionSingleton.getSingleton().invokeClassMethod(BaiduActionMethods.logAction, "REGISTER");
    }
}
