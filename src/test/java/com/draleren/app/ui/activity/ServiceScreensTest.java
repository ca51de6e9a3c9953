/*
 * Robolectric tests for the deposit, withdraw, subscription, promotion, app-download and contact
 * screens. Each test builds an activity through its full start-up and lets any background request
 * reach the ApiServer rule's server. It then checks the recorded request and what the screen shows
 * or starts. Asynchronous work is waited for with the await helper from ContentScreensTest, and
 * lastData reads the body of the most recent request. Two tests change static AppConfig flags, so
 * tearDown restores both before the next test runs.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static com.draleren.app.ui.activity.ContentScreensTest.lastData;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.draleren.app.AppConfig;
import com.draleren.app.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {
    /**
     * JUnit builds a new ApiServer for each test, because rule fields belong to the per-test
     * instance of the class.
     */
    @Rule
    public final ApiServer api = new ApiServer();

    @After
    public void tearDown() {
        // AppConfig fields are static and outlive the test that changes them. Without this reset,
        // a later test would start offline or with downloads turned off.
        AppConfig.networkAvailable = true;
        AppConfig.downloadEnabled = true;
    }

    @Test
    public void depositAndWithdrawShowTheirPages() {
        FastDepositActivity deposit = Robolectric.buildActivity(FastDepositActivity.class).setup().get();
        WebView depositView = deposit.findViewById(R.id.web_fastdeposit);
        // The deposit page is already loaded when setup returns, so unlike the API-driven screens
        // below it needs no await.
        assertEquals("https://member.example/FastDeposit/Index?ComeFrom=apps", shadowOf(depositView).getLastLoadedUrl());
        assertTrue(shadowOf(depositView).getWebViewClient() instanceof FastDepositWebClient);
        // Both money pages must refuse mixed HTTP content inside their HTTPS page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, depositView.getSettings().getMixedContentMode());
        assertEquals("Fast Deposit", ContentScreensTest.title(deposit));

        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        WebView withdrawView = withdraw.findViewById(R.id.web_withdraw);
        // Only the prefix of the withdraw URL is asserted; the query string that follows it is not
        // checked.
        assertTrue(shadowOf(withdrawView).getLastLoadedUrl().startsWith("https://member.broker.example/mobile/withdraw?"));
        assertTrue(shadowOf(withdrawView).getWebViewClient() instanceof WithdrawWebViewClient);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, withdrawView.getSettings().getMixedContentMode());
        assertEquals("Withdraw", ContentScreensTest.title(withdraw));
    }

    @Test
    public void subscribeCenterShowsThePageTheApiNames() throws Exception {
        SubscribeCenterActivity activity = Robolectric.buildActivity(SubscribeCenterActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview1);
        // The page URL comes from the API answer, so the test polls until the web view has loaded
        // it before it inspects the recorded request.
        await(() -> "http://m.broker.example/subscribe.html".equals(shadowOf(webView).getLastLoadedUrl()));
        assertEquals(ContentScreensTest.API + "/GetSubscription.ashx", api.server.getRequests().get(0).url);
        assertTrue(lastData(api.server).contains("\"appSessionId\":\"s-1\""));
        // The chrome client is the progress one, so page loading drives a progress display.
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof ProgressChromeClient);
    }

    @Test
    public void promotionsShowTheErrorViewWithoutNetwork() {
        // The flag is set before the activity is built, because the screen picks between the error
        // view and the web view while it starts.
        AppConfig.networkAvailable = false;
        PreferentialActivity activity = Robolectric.buildActivity(PreferentialActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_net_erro).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.webview1).getVisibility());
        // Offline, no wait dialog is shown at all, in contrast with the next test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void promotionsWaitForThePromotionWithNetworkAndShowIt() throws Exception {
        PreferentialActivity activity = Robolectric.buildActivity(PreferentialActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_net_erro).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webview1).getVisibility());
        // The wait dialog is already up when setup returns, before the promotion request has been
        // answered.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait…", shadowOf(wait).getMessage().toString());

        // The dialog closing marks the answer's arrival; only then are the request and the loaded
        // page checked.
        await(() -> !wait.isShowing());
        assertEquals("https://appsapi.broker.example/mobile/GetPromotion.ashx", api.server.getRequests().get(0).url);
        assertEquals("http://m.broker.example/promo.html", shadowOf((WebView) activity.findViewById(R.id.webview1)).getLastLoadedUrl());
    }

    @Test
    public void appDownloadsPutOnePagePerAppIntoThePagerWhenEnabled() throws Exception {
        MobileAppDownLoadActivity activity = Robolectric.buildActivity(MobileAppDownLoadActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The adapter is set only once the download list has arrived, so its presence is the
        // signal to go on.
        await(() -> pager.getAdapter() != null);
        assertEquals("https://api.example/mobile/GetAppDownloadUrl.ashx", api.server.getRequests().get(0).url);
        assertTrue(lastData(api.server).contains("\"appSessionId\":\"s-1\""));
        // Two pages, one per app in the answer. Page 0 is a TextView whose text starts with the
        // platform name and carries that app's download link.
        assertEquals(2, pager.getAdapter().getCount());
        String first = ((TextView) pager.getChildAt(0)).getText().toString();
        assertTrue(first.startsWith("Android"));
        assertTrue(first.contains("Download: http://m.broker.example/app.apk"));
        assertEquals("Mobile Apps", ContentScreensTest.title(activity));

        // With downloads disabled, the same screen must neither send the request nor fill the
        // pager.
        AppConfig.downloadEnabled = false;
        // Clearing the recorded requests lets the next assertion see only what the second screen
        // sends.
        api.server.getRequests().clear();
        MobileAppDownLoadActivity disabled = Robolectric.buildActivity(MobileAppDownLoadActivity.class).setup().get();
        // This is a real-time pause because there is nothing to await. The 200 ms gives any
        // background request a chance to be recorded before the test asserts that none was.
        Thread.sleep(200);
        assertTrue(api.server.getRequests().isEmpty());
        assertNull(((ViewPager) disabled.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void contactUsLoadsTheImageUrlAndOpensEachWayToReachUs() throws Exception {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The image URL is filled in from the API answer, so the test polls the field until it is
        // set.
        await(() -> activity.imageUrl != null);
        assertEquals("http://m.broker.example/contact-qr.png", activity.imageUrl);
        assertEquals("https://api.example/mobile/GetContactImage.ashx", api.server.getRequests().get(0).url);

        // Each contact view starts one intent. getNextStartedActivity consumes it, so each check
        // sees only the intent from the latest click.
        activity.findViewById(R.id.btn_skype).performClick();
        assertEquals("market://details?id=com.skype.raider", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.tv_email).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"support@broker.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        activity.findViewById(R.id.tv_address).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("geo:"));

        // With the chat app's package absent, the click only toasts an error and starts nothing.
        // Installing that package into the shadow package manager makes the same click start an
        // intent aimed at the package, carrying the uin extra.
        activity.findViewById(R.id.btn_qq).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("error:-6"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        activity.findViewById(R.id.btn_qq).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", chat.getPackage());
        assertEquals("800012345", chat.getStringExtra("uin"));
        // None of the contact actions closes the screen.
        assertFalse(activity.isFinishing());
    }
}
