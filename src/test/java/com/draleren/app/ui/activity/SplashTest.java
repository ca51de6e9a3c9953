/*
 * Robolectric tests for the splash start-up and for the update service's tracking of network
 * state. Each splash test builds a StandInServer from a data folder and makes it the proxy before
 * the activity starts. It then checks the session request, what the answer writes into the static
 * AppConfig session and key, and that the main screen follows. setUp resets those statics and
 * tearDown stops the server, so no test sees another test's session.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static com.draleren.app.ui.activity.ContentScreensTest.lastData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.InitDataResultBean;
import com.draleren.app.service.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Gives the no-answer test an empty data folder, which JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by start; it stays null in tests that never call start, which is why tearDown checks it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // AppConfig statics survive between tests. Resetting them here lets the no-answer test
        // assert that the session id and key stay null.
        AppConfig.session = new InitDataResultBean();
        AppConfig.key = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The server must be built and set as proxy before the activity is set up, because the splash
     * sends its request during start-up.
     */
    private SplashActivity start(File data) throws Exception {
        server = new StandInServer(data);
        server.useAsProxy();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void splashOpensTheSessionWithImsiAndLanguageThenTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and subscriber id are set before start, so the splash can read the value
        // it sends as imsi.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        SplashActivity activity = start(new File("src/test/resources/server"));

        // Start-up also launches UpdateService and registers push notification builder 2 with the
        // custom layout.
        assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(R.layout.customer_notitfication_layout, JPushInterface.getPushNotificationBuilder(2).layout);
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://appsapi.broker.example/mobile/InitData.ashx", server.getRequests().get(0).url);
        // This is the exact JSON body of the session request: imsi from the telephony shadow,
        // followed by the language and app type fields.
        assertEquals("{\"imsi\":\"460001234567890\",\"language\":\"2\",\"appType\":\"101\"}", lastData(server));
        // These values come from the answer stored under src/test/resources/server.
        assertEquals("s-42", AppConfig.session.getAppSessionId());
        assertEquals(102, AppConfig.session.getAppVersion());
        assertEquals("PUB-KEY", AppConfig.key);
    }

    @Test
    public void withoutAnAnswerTheSplashWaitsFiveSecondsAndGoesOnWithoutSession() throws Exception {
        SplashActivity activity = start(folder.getRoot());
        await(() -> server.getRequests().size() == 1);
        // Without the permission and subscriber id, the body still opens with the imsi field,
        // carrying no value.
        assertTrue(lastData(server).startsWith("{\"imsi\":\"\","));
        // Looper time reaches 4900 ms, and a 300 ms real pause lets the unanswered request settle
        // without advancing that clock, so nothing has started yet. The extra 100 ms below brings
        // looper time to 4900 + 100 = 5000 ms, and then the main screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The splash moves on to the main screen without a session, so the session id and key stay
        // as setUp left them.
        assertNull(AppConfig.session.getAppSessionId());
        assertNull(AppConfig.key);
    }

    @Test
    public void updateServiceKeepsTheNetworkStateCurrent() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Creating the service is enough for it to set networkAvailable from the current
        // connection, which is connected by default in the shadow.
        Robolectric.buildService(UpdateService.class).create();
        assertTrue(AppConfig.networkAvailable);

        // Marks the active network as disconnected, then sends the connectivity broadcast. Once
        // the looper delivers it, the service has cleared the flag.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppConfig.networkAvailable);
    }
}
