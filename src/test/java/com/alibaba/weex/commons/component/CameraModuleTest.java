/*
 * Exercises the CameraModule component end to end with a fake camera. The preview surface is
 * created by hand, a shot is taken through shutterCamera, and the result map is checked for a
 * saved file path, a Base64 JPEG of the cut rectangle and the preview state. A second shot with a
 * rectangle too tall for the picture must report an error.
 */
package com.alibaba.weex.commons.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.weex.commons.R;
import com.draleren.app.IndexActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The Config installs PhotoCamera in place of the platform camera shadow for every Camera in this
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraModuleTest.PhotoCamera.class)
public class CameraModuleTest {

    /** The device's camera: its shot is a 40x20 landscape JPEG. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        /**
         * Calls only the jpeg callback, synchronously and with the real Camera object. The shutter
         * and raw callbacks are never called.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap shot = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            shot.eraseColor(Color.RED);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG is lossy, so the test checks only the size of what comes back, not its colour.
            shot.compress(Bitmap.CompressFormat.JPEG, 100, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    @Test
    public void theShotIsTurnedCutToTheRectangleAndSentAsBase64() throws Exception {
        WXSDKInstance instance = new WXSDKInstance(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // The module is created through the engine with the rectangle props, so they are applied
        // as they would be on a page.
        CameraModule component = (CameraModule) WXSDKEngine.createComponent(instance, "CameraModule",
                Map.of("picLeft", 2, "picTop", 4, "picWidth", 12, "picHeight", 30));
        SurfaceView preview = component.getHostView().findViewById(R.id.CameraPreview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake holder never creates a surface by itself, so each registered callback gets
        // surfaceCreated here. That is what opens the camera and starts the preview asserted
        // below.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is read from the preview view's private "camera" field.
        ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(preview, "camera"));
        assertTrue(camera.isPreviewing());

        Map<String, Object> result = shoot(component);
        assertTrue(new File(((String) result.get("path")).substring("file://".length())).isFile());
        byte[] jpeg = Base64.decode((String) result.get("file"), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A 12 by 30 rectangle comes back as 6 by 15, half its width and half its height.
        assertEquals(6, sent.getWidth());
        assertEquals(15, sent.getHeight());
        // Taking the shot leaves the preview stopped until rePreview restarts it.
        assertFalse(camera.isPreviewing());
        component.rePreview();
        assertTrue(camera.isPreviewing());

        // a rectangle beyond the shot can't be cut: the page is told so
        component.updateProperties(Map.of("picHeight", 100));
        // Only picHeight changed, so left, top and width stay 2, 4 and 12.
        assertTrue(shoot(component).containsKey("error"));
    }

    /** Takes a shot as the page does and waits for what its callback gets. */
    private static Map<String, Object> shoot(CameraModule component) throws Exception {
        // invoke completes the future, while invokeAndKeepAlive is ignored, so only a final answer
        // ends the wait. get gives up with a TimeoutException after ten seconds.
        CompletableFuture<Map<String, Object>> photo = new CompletableFuture<>();
        component.shutterCamera(new JSCallback() {
            @Override
            public void invoke(Object data) {
                photo.complete((Map<String, Object>) data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
            }
        });
        return photo.get(10, TimeUnit.SECONDS);
    }
}
