/*
 * Robolectric tests for the share screen, checking what each share button does on a device where
 * the target apps are missing. For one of the buttons, the test also checks what happens after its
 * package is installed. setUp builds one activity per test and keeps its controller, so a test can
 * later deliver new intents or run the screen down to destroy. Every click goes through the helper
 * that idles the main looper, so toasts, dialogs and started activities posted by the click exist
 * before they are asserted.
 */
package com.draleren.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.draleren.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings share screen, each way of sharing answered as the device without the apps answers. */
@RunWith(RobolectricTestRunner.class)
public class SettingShareTest {
    /**
     * Kept so that tests can call newIntent and drive pause, stop and destroy on the same
     * activity.
     */
    private ActivityController<SettingShareActivity> controller;
    private SettingShareActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(SettingShareActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Clicks the view, then drains the main looper. Without the idle, assertions could still see
     * the state from before the click.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emailAndSmsCarryTheDefaultTitleAndSummary() {
        assertEquals("Share", ContentScreensTest.title(activity));
        click(R.id.setting_share_email_image_button);
        // The started intent is a chooser, and the actual send intent travels inside its
        // EXTRA_INTENT extra.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Draleren", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_default_summary), email.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.setting_share_sms_image_button);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS body is the same default summary that the email sends as its text.
        assertEquals(activity.getString(R.string.share_default_summary), sms.getStringExtra("sms_body"));
    }

    @Test
    public void qqAndWeChatWithoutTheirAppsSaySo() {
        // The first two buttons report the missing app in different ways: one with a toast, the
        // other with an alert dialog. Neither starts an activity.
        click(R.id.setting_share_qq_image_button);
        assertEquals("Sharing failed: QQ is not installed", ShadowToast.getTextOfLatestToast());

        click(R.id.setting_share_weixin_image_button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("WeChat is not installed.", shadowOf(dialog).getMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weiboSharesTheLinkAndShowsTheAppsAnswer() {
        click(R.id.setting_share_weibo_image_button);
        assertEquals("Weibo is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Installing the package into the shadow package manager turns the same click from a toast
        // into a share request. That request is aimed at the package and carries the link as text.
        shadowOf(activity.getPackageManager()).installPackage(weibo);
        click(R.id.setting_share_weibo_image_button);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sina.weibo", request.getPackage());
        assertEquals("http://m.broker.example/app", request.getStringExtra("text"));

        // The app's answer comes back through a new intent with a code extra: 2 gives the failure
        // toast and 0 the success toast.
        controller.newIntent(new Intent().putExtra("code", 2));
        assertEquals("Sharing failed", ShadowToast.getTextOfLatestToast());
        controller.newIntent(new Intent().putExtra("code", 0));
        assertEquals("Shared.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownButtonDoesNothing() {
        // A view that no case handles must produce no activity, dialog or toast. The toast count
        // is zero because setUp shows none.
        activity.onClickItem(activity.findViewById(R.id.tv_title));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theSmsReceiverListensWhileTheScreenLives() {
        // Sends the sent-SMS action with RESULT_OK as the initial result code. Once the looper
        // runs, the registered receiver turns this into a toast.
        activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The SMS was sent.", ShadowToast.getTextOfLatestToast());

        // After destroy, no SmsSentReceiver remains registered on the application, so the
        // receiver's registration ends with the screen.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof SmsSentReceiver));
    }
}
