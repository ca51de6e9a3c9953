/*
 * Tests MainActivity's tab host, the newer-version prompt and closing the whole app on back. The
 * tests set the static AppConfig.currentUser and AppConfig.session, and tearDown resets both after
 * every test. Without that reset, a signed-in user or a forced app version would leak into later
 * tests.
 */
package com.draleren.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.InitDataResultBean;
import com.draleren.app.bean.LoginResultBean;
import com.draleren.app.ui.fragment.HomeFragment;
import com.draleren.app.ui.fragment.TradeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void tearDown() {
        AppConfig.currentUser = null;
        // A fresh bean drops the app version the update test forced.
        AppConfig.session = new InitDataResultBean();
    }

    @Test
    public void mainShowsFourTabsAndTheTradeTabNeedsASignedInUser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth tab's label sits in its R.id.textview child.
        assertEquals(4, activity.tabHost.getTabWidget().getTabCount());
        assertEquals("Account", ((TextView) activity.tabHost.getTabWidget().getChildAt(3).findViewById(R.id.textview)).getText());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof HomeFragment);

        // With no current user, the trade tab at index 2 must start the login screen and leave tab
        // 0 selected.
        activity.tabHost.getTabWidget().getChildAt(2).performClick();
        assertEquals("com.draleren.app.ui.activity.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, activity.tabHost.getCurrentTab());

        // Any non-null user, even an empty bean, counts as signed in here.
        AppConfig.currentUser = new LoginResultBean();
        activity.tabHost.getTabWidget().getChildAt(2).performClick();
        // Idling commits the fragment switch before the content is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.tabHost.getCurrentTab());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof TradeFragment);
    }

    @Test
    public void mainOffersANewerVersion() {
        // Integer.MAX_VALUE is higher than any installed version, so a prompt is expected during
        // setup.
        AppConfig.session.setAppVersion(Integer.MAX_VALUE);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backOnMainClosesEveryScreenOfTheApp() {
        // A second screen is opened first, so the test can show that back on main finishes it too.
        ActivityController<CourseActivity> other = Robolectric.buildActivity(CourseActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(other.get().isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.get().isFinishing());
    }
}
