/*
 * Checks the permission calls of AppModule and UtilsModule, which answer through a JS callback. A
 * missing permission must be requested alone with request code 0x12, and the callback stays silent
 * until the activity's onRequestPermissionsResult arrives. A granted permission must answer true
 * at once without a new request.
 */
package com.draleren.app.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * AppModule and UtilsModule permission checks: a granted permission answers at once, a missing
 * one is asked for and answers the user's choice, which the running page hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private final Page page = new Page();

    /**
     * The last request before and after the call is compared by identity, so any new request, even
     * for the same permission, fails the check.
     */
    private void grantedAnswersAtOnce(String module, String method, String permission) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        ShadowActivity.PermissionsRequest before = shadowOf(page.activity).getLastRequestedPermission();
        Page.Answers answers = new Page.Answers();
        page.call(module, method, answers);
        assertEquals(Collections.singletonList(true), answers.got);
        assertSame(before, shadowOf(page.activity).getLastRequestedPermission());
    }

    private void missingIsAskedForThenAnswered(String module, String method, String permission) throws Exception {
        // Denied first so the module takes the request path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
        Page.Answers answers = new Page.Answers();
        page.call(module, method, answers);
        ShadowActivity.PermissionsRequest request = shadowOf(page.activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        assertEquals(0x12, request.requestCode);
        // Nothing may be answered before the user's choice arrives.
        assertTrue(answers.got.isEmpty());
        // The denial goes through the activity, which hands it to the waiting callback; the
        // callback must get false exactly once.
        page.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(false), answers.got);
    }

    @Test
    public void cameraPermission() throws Exception {
        missingIsAskedForThenAnswered("AppModule", "isCheckCameraPermission", Manifest.permission.CAMERA);
        missingIsAskedForThenAnswered("UtilsModule", "isCheckCameraPermission", Manifest.permission.CAMERA);
        grantedAnswersAtOnce("AppModule", "isCheckCameraPermission", Manifest.permission.CAMERA);
    }

    @Test
    public void storagePermission() throws Exception {
        // The storage and photo checks both ask for WRITE_EXTERNAL_STORAGE.
        missingIsAskedForThenAnswered("AppModule", "isCheckStorgePermission", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grantedAnswersAtOnce("AppModule", "isCheckStorgePermission", Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void photoPermission() throws Exception {
        missingIsAskedForThenAnswered("AppModule", "isCheckPhotoPermission", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        missingIsAskedForThenAnswered("UtilsModule", "isCheckPhotoPermission", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grantedAnswersAtOnce("UtilsModule", "isCheckPhotoPermission", Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
