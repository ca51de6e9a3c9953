/*
 * Checks the AppModule and UtilsModule calls that leave the app. Each test makes a page call and
 * reads the next intent the activity started, or the latest toast when nothing could be opened. An
 * app counts as installed once a launcher activity is registered for it with the package manager
 * shadow. That switches MetaTrader calls from the store page to the app, and lets openApp start
 * it.
 */
package com.draleren.app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** AppModule and UtilsModule jobs that open other apps, the store and the system settings. */
@RunWith(RobolectricTestRunner.class)
public class OpenAppsTest {
    private final Page page = new Page();

    /**
     * Registers packageName.Main with a MAIN/LAUNCHER filter. As the tests below show, this is
     * enough for the modules to find and open the package.
     */
    private static void install(String packageName) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void opensQqChat() throws Exception {
        page.call("AppModule", "openQQ", "10001");
        Intent chat = page.started();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The QQ number goes into the uin parameter of a mqqwpa chat URI.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", chat.getDataString());
    }

    @Test
    public void dials() throws Exception {
        page.call("AppModule", "makeCall", "4008001234");
        Intent dial = page.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void writesEmailThroughAChooser() throws Exception {
        page.call("AppModule", "openEmail", "cs@example.com");
        // The mail intent is wrapped in a chooser, and the SENDTO intent is read back from
        // EXTRA_INTENT.
        Intent chooser = page.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:cs@example.com", mail.getDataString());
    }

    @Test
    public void opensMap() throws Exception {
        page.call("AppModule", "openMap", "0,0");
        // Only the geo: prefix and the coordinates are checked; the query after q= is not.
        assertTrue(page.started().getDataString().startsWith("geo:0,0?q="));
    }

    @Test
    public void opensUrl() throws Exception {
        page.call("AppModule", "openURL", "https://www.example.com/news");
        Intent view = page.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/news", view.getDataString());
    }

    @Test
    public void storeThatNoAppOpensShowsToast() throws Exception {
        // With checkActivities(true), starting an intent that nothing resolves fails, so the
        // module's not-installed toast appears instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.call("AppModule", "openStore", "market://details?id=net.metaquotes.metatrader4");
        assertEquals("应用程序未安装", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion sees only the toast from openMt5.
        ShadowToast.reset();
        page.call("UtilsModule", "openMt5");
        assertEquals("应用程序未安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void metaTraderOpensItsStorePageUntilInstalled() throws Exception {
        // With MetaTrader absent, both modules open the store page for either version.
        page.call("AppModule", "openMt4");
        assertEquals("market://details?id=net.metaquotes.metatrader4", page.started().getDataString());
        page.call("UtilsModule", "openMt5");
        assertEquals("market://details?id=net.metaquotes.metatrader5", page.started().getDataString());

        install("net.metaquotes.metatrader4");
        install("net.metaquotes.metatrader5");
        // Once installed, the call starts the app itself instead of the store.
        page.call("AppModule", "openMt5");
        assertEquals("net.metaquotes.metatrader5", page.started().getComponent().getPackageName());
        page.call("UtilsModule", "openMt4");
        assertEquals("net.metaquotes.metatrader4", page.started().getComponent().getPackageName());
    }

    @Test
    public void checksAndOpensAnInstalledApp() throws Exception {
        // isInstallApp must return a Boolean, or this cast fails.
        assertFalse((Boolean) page.call("AppModule", "isInstallApp", "com.example.quotes"));
        page.call("AppModule", "openApp", "com.example.quotes");
        assertEquals("应用程序未安装", ShadowToast.getTextOfLatestToast());
        assertNull(page.started());
        install("com.example.quotes");
        assertTrue((Boolean) page.call("AppModule", "isInstallApp", "com.example.quotes"));
        page.call("AppModule", "openApp", "com.example.quotes");
        assertEquals(new ComponentName("com.example.quotes", "com.example.quotes.Main"), page.started().getComponent());
    }

    @Test
    public void opensNotificationAndAppSettings() throws Exception {
        // AppModule opens the notification settings and UtilsModule the app details screen, both
        // for this package; no third activity is started.
        page.call("AppModule", "openAppSetting");
        Intent notifications = page.started();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals("package:com.draleren.app", notifications.getDataString());
        page.call("UtilsModule", "openAppSetting");
        Intent details = page.started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.draleren.app", details.getDataString());
        assertNull(page.started());
    }

    @Test
    public void opensWifiPicker() throws Exception {
        // UtilsModule's OS setting call opens the Wi-Fi picker.
        page.call("UtilsModule", "openAppOSSetting");
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", page.started().getAction());
    }
}
