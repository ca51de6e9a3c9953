/*
 * Checks the APK update flow of AppModule and UtilsModule. A page call queues a download; the test
 * marks the single queued request with a status and delivers ACTION_DOWNLOAD_COMPLETE to the
 * receivers the app registered. It then reads the started activity and the latest toast. Listeners
 * placed on the modules' static fields record the status each module saw. Installing depends on
 * the install-sources permission and, for UtilsModule, on the archive's signatures matching the
 * app's.
 */
package com.draleren.app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.provider.Settings;

import com.alibaba.weex.commons.module.AppModule;
import com.draleren.app.extend.module.UtilsModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * AppModule and UtilsModule APK update: the download is queued with DownloadManager, and on the
 * download-complete broadcast a finished APK is handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTest {
    private static final String URL = "https://download.example.com/app/latest.apk";
    private final Page page = new Page();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Statuses handed to the modules' static listeners, in the order they arrive.
     */
    private final List<Integer> finished = new ArrayList<>();

    /** The one queued download, marked with the status DownloadManager reports for it. */
    private DownloadManager.Request finish(int status) {
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // Exactly one request must be queued; a second download in the same test would fail here.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        shadowOf(request).setStatus(status);
        // The status is set before the broadcast, so receivers that query it see the final result.
        completed();
        return request;
    }

    /** The download-complete broadcast, handed as Android does to a receiver the page registered. */
    private void completed() {
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Receivers are called directly, with the page's activity as context. When none is
        // registered, nothing happens.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(done)) {
            receiver.onReceive(page.activity, done);
        }
    }

    /**
     * The APK location expected in the install intent: the app's external Downloads directory plus
     * the file name.
     */
    private String apkPath(String name) {
        return app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + name).getAbsolutePath();
    }

    @Test
    public void appModuleDownloadsThenInstalls() throws Exception {
        // The listener field is static, so the value set here remains after this test.
        AppModule.listener = finished::add;
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        page.call("AppModule", "downloadApk", URL, "draleren");
        DownloadManager.Request request = finish(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(URL, shadowOf(request).getUri().toString());
        assertEquals("draleren", shadowOf(request).getTitle());
        // AppModule stores only the file name, the title plus ".apk", not a full path.
        assertEquals("draleren.apk", AppModule.lastDownloadFilePath);
        assertEquals(List.of(DownloadManager.STATUS_SUCCESSFUL), finished);
        Intent install = page.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apkPath("draleren.apk"), install.getData().getPath());
    }

    @Test
    public void withoutInstallPermissionOpensItsSetting() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        page.call("AppModule", "downloadApk", URL, "draleren");
        finish(DownloadManager.STATUS_SUCCESSFUL);
        // Without the permission, the settings screen is the only activity started, so no install
        // intent follows.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, page.started().getAction());
        assertNull(page.started());
    }

    @Test
    public void failedDownloadIsToldAndNotInstalled() throws Exception {
        UtilsModule.listener = finished::add;
        page.call("UtilsModule", "downloadApp", URL);
        finish(DownloadManager.STATUS_FAILED);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(DownloadManager.STATUS_FAILED), finished);
        assertNull(page.started());
    }

    @Test
    public void utilsModuleInstallsOnlyAnApkSignedLikeTheApp() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Signature ours = new Signature("a1b2c3d4");
        // The app's own package gets signature ours, and the archive at the download path first
        // gets a different one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{ours};
        PackageInfo other = new PackageInfo();
        other.signatures = new Signature[]{new Signature("e5f6a7b8")};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apkPath("draleren.apk"), other);
        page.call("UtilsModule", "downloadApp", URL);
        finish(DownloadManager.STATUS_SUCCESSFUL);
        // A signature mismatch shows the same toast as a failed download, and no installer is
        // started.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(page.started());

        // The test relies on the package manager keeping this same PackageInfo object, so changing
        // its signatures changes what is reported for the archive.
        other.signatures = new Signature[]{ours};
        // Delivers the broadcast again without queuing a new download; this time the install
        // starts.
        completed();
        Intent install = page.started();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/Download/draleren.apk"));
    }
}
