/*
 * Drives the service, category and web-view screens under Robolectric against the API rule. Each
 * test checks which endpoint a screen calls, what JSON it sends in the "data" form field, and what
 * the screen then shows. Screens load in the background, so every check first calls await, which
 * sleeps and drains the main looper until a view reaches its loaded state. Recorded requests build
 * up across a test's loop iterations, so each loop clears them after a screen; that keeps index 0
 * and lastData on the screen just built. API, await, lastData and title are also imported by the
 * other screen tests.
 */
package com.draleren.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.draleren.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Base of every endpoint URL the tests compare against.
     */
    static final String API = "http://api.example/mobile";

    /**
     * A new rule for each test; its server field records each request's url and body.
     */
    @Rule
    public final ApiServer api = new ApiServer();

    /** Runs the main looper until the condition holds, as the background tasks answer. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times with 25 ms sleeps, about 5 seconds, before the final assertion
        // fails. The condition is tested before each sleep, so a condition that already holds
        // returns at once.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling runs the callbacks that background work posted to the main thread, which is
            // what lets the condition change.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The JSON payload of the last request, sent in its "data" form field. */
    static String lastData(StandInServer server) {
        // Takes the most recent request; an empty request list throws here.
        String body = server.getRequests().get(server.getRequests().size() - 1).body;
        // Expects the body to be only "data=" followed by the URL-encoded JSON, so "data=%7B%7D"
        // decodes to {}.
        return URLDecoder.decode(body.substring("data=".length()), StandardCharsets.UTF_8);
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * A null intent builds the screen with its default launch intent. The web view is returned so
     * callers can reach the activity through getContext.
     */
    private WebView showArticle(Class<? extends Activity> screen, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        WebView webView = activity.findViewById(R.id.textView1);
        // The HTML arrives through loadDataWithBaseURL only after the background request answers.
        await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Our services"));
        // get(0) is the first request recorded since the last clear, so callers must clear between
        // screens.
        assertEquals(API + "/GetServiceContent.ashx", api.server.getRequests().get(0).url);
        return webView;
    }

    @Test
    public void serviceScreensShowTheContentOfTheirServiceType() throws Exception {
        // Each row holds the screen class, the serviceType it must send and the title it must
        // show.
        Object[][] screens = {{AboutActivity.class, 100, "About Us"},
                {ExclusiveSolutionActivity.class, 300, "Exclusive Solutions"}, {AnalysisActivity.class, 700, "Analysis"}};
        for (Object[] screen : screens) {
            WebView webView = showArticle((Class<? extends Activity>) screen[0], null);
            assertTrue(lastData(api.server).contains("\"serviceType\":" + screen[1]));
            assertTrue(lastData(api.server).contains("\"appSessionId\":\"s-1\""));
            assertEquals(screen[2], title((Activity) webView.getContext()));
            // Without this clear, the next screen's get(0) would still be this screen's request.
            api.server.getRequests().clear();
        }
    }

    @Test
    public void commonTextViewShowsTheArticleForTheServiceTypeItIsGiven() throws Exception {
        // This screen takes its title and service type from the intent extras rather than fixing
        // them itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonTextViewActivity.class)
                .putExtra("title", "Trading rules").putExtra("serviceType", 300);
        WebView webView = showArticle(CommonTextViewActivity.class, intent);
        assertTrue(lastData(api.server).contains("\"serviceType\":300"));
        assertEquals("Trading rules", title((Activity) webView.getContext()));
    }

    @Test
    public void categoryScreensListTheirItemsAndOpenTheTappedOne() throws Exception {
        // Each row holds the screen class, the category id it must send as a JSON string, and its
        // title.
        Object[][] screens = {{NewsActivity.class, "900", "News"}, {NoticeActivity.class, "400", "Notices"}};
        for (Object[] screen : screens) {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            ListView list = activity.findViewById(R.id.lv_content);
            await(() -> list.getAdapter() != null);
            assertEquals(API + "/GetCategoryContent.ashx", api.server.getRequests().get(0).url);
            assertTrue(lastData(api.server).contains("\"id\":\"" + screen[1] + "\""));
            assertEquals(screen[2], title(activity));
            assertEquals("Holiday trading hours", list.getAdapter().getItem(1));

            // Taps position 1 with id 1; the tapped item's url and title must go to
            // CommonWebViewActivity as extras.
            list.performItemClick(null, 1, 1);
            // Returns the intent the screen started without launching that screen.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("http://m.broker.example/news/2.html", opened.getStringExtra("url"));
            assertEquals("Holiday trading hours", opened.getStringExtra("title"));
            api.server.getRequests().clear();
        }
    }

    @Test
    public void commonWebViewOpensItsUrlAndItsBackButtonCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("title", "Holiday trading hours").putExtra("url", "http://m.broker.example/news/2.html");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();

        // No wait is needed here, because the URL is loaded during setup itself.
        assertEquals("http://m.broker.example/news/2.html", shadowOf((WebView) activity.findViewById(R.id.webview1)).getLastLoadedUrl());
        assertEquals("Holiday trading hours", title(activity));
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
