/*
 * Checks AppModule and UtilsModule calls that report device and app state. The test sets
 * Robolectric's shadows of system services and reads each module's return value through a page.
 * Network, ringer, notification and telephony state are set per test. The storage checks write a
 * WXStorage entry and compare the file length with the reported size. The JWT check recomputes the
 * HMAC-SHA256 signature itself.
 */
package com.draleren.app.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.taobao.weex.appfram.storage.WXStorageModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** AppModule and UtilsModule jobs that tell the page about the device and the app. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateTest {
    private final Page page = new Page();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Makes a connected network of the given ConnectivityManager type the active one; any negative
     * type means no active network.
     */
    private void network(int type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * getNetWorkStatus returns a map whose netStatus entry is read as a string: WIFI, WWAN or
     * NONE.
     */
    private String netStatus(String module) throws Exception {
        return (String) ((Map<?, ?>) page.call(module, "getNetWorkStatus")).get("netStatus");
    }

    @Test
    public void networkStatusIsWifiMobileOrNone() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals("WIFI", netStatus("AppModule"));
        assertEquals("WIFI", netStatus("UtilsModule"));
        network(ConnectivityManager.TYPE_MOBILE);
        assertEquals("WWAN", netStatus("AppModule"));
        assertEquals("WWAN", netStatus("UtilsModule"));
        network(-1);
        assertEquals("NONE", netStatus("AppModule"));
        assertEquals("NONE", netStatus("UtilsModule"));
    }

    @Test
    public void tellsWifiFromMobile() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // Compared against boxed Booleans, so the module must return a Boolean, not a string.
        assertEquals(true, page.call("AppModule", "isWifi"));
        assertEquals(false, page.call("AppModule", "isMobile"));
        network(ConnectivityManager.TYPE_MOBILE);
        assertEquals(false, page.call("AppModule", "isWifi"));
        assertEquals(true, page.call("AppModule", "isMobile"));
        network(-1);
        assertEquals(false, page.call("AppModule", "isMobile"));
    }

    @Test
    public void bundleVersionAndChannel() throws Exception {
        // Both modules must report the same version string.
        assertEquals("3.2.0.Android", page.call("AppModule", "bundleVersion"));
        assertEquals("3.2.0.Android", page.call("UtilsModule", "bundleVersion"));
        assertEquals("android", page.call("UtilsModule", "channelName"));
    }

    /**
     * Shared by both modules. Writing one item creates the WXStorage database, whose file length
     * must equal getCacheSize. clearCache must then answer Success exactly once, delete the file
     * and bring the size to 0.
     */
    private void measuresAndClearsStorage(String module) throws Exception {
        new WXStorageModule().setItem("quotes", "[\"XAUUSD\",\"EURUSD\"]", null);
        File database = app.getDatabasePath("WXStorage");
        assertTrue(database.length() > 0);
        // The file length is boxed as a Long, so the module must return a long; an Integer of the
        // same value would not be equal.
        assertEquals(database.length(), page.call(module, "getCacheSize"));
        Page.Answers answers = new Page.Answers();
        page.call(module, "clearCache", answers);
        assertEquals(Collections.singletonList("Success"), answers.got);
        assertFalse(database.exists());
        assertEquals(0L, page.call(module, "getCacheSize"));
    }

    @Test
    public void appModuleMeasuresAndClearsTheStorageCache() throws Exception {
        measuresAndClearsStorage("AppModule");
    }

    @Test
    public void utilsModuleMeasuresAndClearsTheStorageCache() throws Exception {
        measuresAndClearsStorage("UtilsModule");
    }

    /**
     * clearCache must work even when getCacheSize was never called first.
     */
    @Test
    public void clearsTheStorageCacheBeforeItWasMeasured() throws Exception {
        new WXStorageModule().setItem("quotes", "[\"XAUUSD\"]", null);
        Page.Answers answers = new Page.Answers();
        page.call("UtilsModule", "clearCache", answers);
        assertEquals(Collections.singletonList("Success"), answers.got);
        assertFalse(app.getDatabasePath("WXStorage").exists());
    }

    @Test
    public void deviceIdNeedsThePhoneStatePermission() throws Exception {
        // Without READ_PHONE_STATE, the call returns an empty string and asks the activity for
        // that permission alone.
        assertEquals("", page.call("AppModule", "deviceId"));
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(page.activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("866123456789012");
        assertEquals("866123456789012", page.call("AppModule", "deviceId"));
    }

    @Test
    public void silentModeIsAnyRingerModeButNormal() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        assertEquals(false, page.call("AppModule", "isSilentMode"));
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertEquals(true, page.call("AppModule", "isSilentMode"));
    }

    @Test
    public void notificationSettingIsOneWhenEnabled() throws Exception {
        // Notifications start out enabled here, so both modules answer 1 before the change.
        assertEquals(1, page.call("AppModule", "notificationSettingTypes"));
        assertEquals(1, page.call("UtilsModule", "notificationSettingTypes"));
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals(0, page.call("AppModule", "notificationSettingTypes"));
        assertEquals(0, page.call("UtilsModule", "notificationSettingTypes"));
    }

    @Test
    public void copiesTrimmedTextToTheClipboard() throws Exception {
        // The argument is trimmed before copying, and the trimmed text is also returned.
        assertEquals("MT4-8801234", page.call("UtilsModule", "copyPasteboard", "  MT4-8801234 "));
        assertEquals("MT4-8801234", app.getSystemService(ClipboardManager.class).getText().toString());
    }

    @Test
    public void jwtCarriesTheClaimsAndIsSignedWithTheSecret() throws Exception {
        // The argument is JSON whose payload is itself a JSON string of claims. timeStamp becomes
        // the iat claim, and the secret is trimmed, so " k3y " signs as "k3y".
        String jwt = (String) page.call("UtilsModule", "JWTCode",
                "{\"payload\":\"{\\\"uid\\\":\\\"u1001\\\",\\\"level\\\":3}\",\"timeStamp\":1700000000,\"secret\":\" k3y \"}");
        // A JWT is header.payload.signature, with each part base64url-encoded without padding.
        String[] parts = jwt.split("\\.");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("k3y".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The signature covers the first two parts joined by a dot, exactly as the module encoded
        // them.
        byte[] signature = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(signature), parts[2]);
        assertEquals("HS256", new JSONObject(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8)).getString("alg"));
        JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        assertEquals("u1001", claims.getString("uid"));
        assertEquals(3, claims.getInt("level"));
        assertEquals(1700000000L, claims.getLong("iat"));
        // With no secret in the argument, the call returns an empty string.
        assertEquals("", page.call("UtilsModule", "JWTCode", "{\"payload\":\"{}\",\"timeStamp\":1700000000}"));
    }
}
