/*
 * Robolectric tests for the settings screens: the menu that opens each setting, the update
 * preferences and how they are saved, the version check, feedback submission with field
 * validation, and the disclaimer and about pages. Screens that call the API are driven until their
 * background work finishes. The test uses await, or a short real-time sleep when nothing should
 * happen. It then checks the ApiServer rule's recorded requests, reading bodies with lastData.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.API;
import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static com.draleren.app.ui.activity.ContentScreensTest.lastData;
import static com.draleren.app.ui.activity.ContentScreensTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.data.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    @Rule
    public final ApiServer api = new ApiServer();

    @Test
    public void settingMainOpensEachSettingAndNothingForAnUnknownItem() {
        SettingMainActivity activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        assertEquals("Settings", title(activity));
        // Each row pairs a menu view id with the activity it must start. Clicks are checked one at
        // a time because getNextStartedActivity consumes each intent.
        Object[][] items = {{R.id.item1, SettingUpdateActivity.class}, {R.id.item2, SettingVersionActivity.class},
                {R.id.item3, SettingFeedbackActivity.class}, {R.id.item5, SettingDisclaimerActivity.class},
                {R.id.item6, SettingAboutUsActivity.class}};
        for (Object[] item : items) {
            activity.findViewById((Integer) item[0]).performClick();
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The title view is not a menu item, so onClickItem matches no case and starts nothing.
        activity.onClickItem(activity.findViewById(R.id.tv_title));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingUpdateKeepsAutoUpdateFrequencyAndWifiOnly() {
        SettingUpdateActivity activity = Robolectric.buildActivity(SettingUpdateActivity.class).setup().get();
        Switch update = activity.findViewById(R.id.switch_update);
        Switch wifi = activity.findViewById(R.id.switch_wifi);
        // A fresh screen starts with updates on and the frequency label reading every 5 seconds.
        assertTrue(update.isChecked());
        assertEquals("Every 5 seconds", ((TextView) activity.findViewById(R.id.tv_second)).getText());

        update.setChecked(false);
        // The Wi-Fi-only switch depends on the update switch and is disabled while updates are
        // off.
        assertFalse(wifi.isEnabled());
        activity.findViewById(R.id.item2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item index 2 of the frequency list stands for every 30 seconds. Choosing it both updates
        // the label and dismisses the dialog.
        shadowOf(dialog).clickOnItem(2);
        assertEquals("Every 30 seconds", ((TextView) activity.findViewById(R.id.tv_second)).getText());
        assertFalse(dialog.isShowing());
        // Updates are turned back on before Wi-Fi-only is set, since the Wi-Fi switch is only
        // enabled while updates are on.
        update.setChecked(true);
        wifi.setChecked(true);

        // A new SettingsStore on the same context reads back the stored values. This shows the
        // switches and the dialog choice were saved, not only displayed.
        SettingsStore store = new SettingsStore(activity);
        assertTrue(store.isUpdateEnabled());
        assertEquals(2, store.getFrequencyIndex());
        assertTrue(store.isWifiOnly());
        assertTrue(wifi.isEnabled());
    }

    @Test
    public void settingVersionShowsTheVersionAndOffersANewerOne() {
        SettingVersionActivity activity = Robolectric.buildActivity(SettingVersionActivity.class).setup().get();
        assertEquals("3.2.0.Android", ((TextView) activity.findViewById(R.id.tv_version)).getText());
        // The check does not need its view argument, so null is passed. With the session's default
        // version data, the check only shows a toast and no dialog.
        activity.onClickCheck(null);
        assertEquals("You have the latest version.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once the session reports version 102 and a download URL, the same check shows an alert
        // dialog instead.
        AppConfig.session.setAppVersion(102);
        AppConfig.session.setAppDownloadUrl("http://m.broker.example/app.apk");
        activity.onClickCheck(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the button's posted click handling run and start the view
        // intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://m.broker.example/app.apk", download.getDataString());
    }

    @Test
    public void settingFeedbackPostsBothFieldsAndClosesOnceTaken() throws Exception {
        SettingFeedbackActivity activity = Robolectric.buildActivity(SettingFeedbackActivity.class).setup().get();
        activity.contactInput.setText("trader@example.com");
        activity.contentInput.setText("Please add silver quotes.");
        activity.onClickSubmit(null);

        // Submission is asynchronous; the screen finishing signals that the answer was received.
        await(activity::isFinishing);
        assertEquals(API + "/SubmitFeedback.ashx", api.server.getRequests().get(0).url);
        assertTrue(lastData(api.server).contains("\"contactNo\":\"trader@example.com\""));
        assertTrue(lastData(api.server).contains("\"content\":\"Please add silver quotes.\""));
        // The Done toast confirms the accepted submission before the screen closes.
        assertEquals("Done.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackFieldIsMarkedAndNothingIsPosted() throws Exception {
        SettingFeedbackActivity activity = Robolectric.buildActivity(SettingFeedbackActivity.class).setup().get();
        activity.contactInput.setText("trader@example.com");
        // Only the contact is filled, so validation marks the content field alone and submits
        // nothing.
        activity.onClickSubmit(null);

        assertNull(activity.contactInput.getError());
        assertNotNull(activity.contentInput.getError());
        // This real-time pause gives any unwanted background post time to be recorded before the
        // test checks that none exists.
        Thread.sleep(200);
        assertTrue(api.server.getRequests().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void disclaimerShowsItsTextAndAboutUsOpensItsPage() throws Exception {
        SettingDisclaimerActivity disclaimer = Robolectric.buildActivity(SettingDisclaimerActivity.class).setup().get();
        WebView page = disclaimer.findViewById(R.id.webview1);
        // The disclaimer text arrives through loadDataWithBaseURL rather than as a URL, so that
        // call's record is what the test awaits.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Trading carries risk"));
        assertEquals("Disclaimer", title(disclaimer));

        SettingAboutUsActivity aboutUs = Robolectric.buildActivity(SettingAboutUsActivity.class).setup().get();
        WebView aboutPage = aboutUs.findViewById(R.id.webview1);
        await(() -> shadowOf(aboutPage).getLastLoadedUrl() != null);
        assertEquals("http://m.broker.example/about.html", shadowOf(aboutPage).getLastLoadedUrl());
        // Requests from both screens in this test share one recorded list, and the about page's
        // request is the second entry in it.
        assertEquals(API + "/GetAboutUs.ashx", api.server.getRequests().get(1).url);
        assertTrue(lastData(api.server).contains("\"appSessionId\":\"s-1\""));
    }
}
