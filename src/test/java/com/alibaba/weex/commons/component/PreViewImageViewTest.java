/*
 * Checks that PreViewImageView fires click only on a double tap. One quick tap fires nothing, and
 * a second tap 150 ms after the first completes the gesture, which fires click with the
 * component's ref.
 */
package com.alibaba.weex.commons.component;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.draleren.app.IndexActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreViewImageViewTest {

    @Test
    public void aDoubleTapFiresClick() throws Exception {
        WXSDKInstance instance = new WXSDKInstance(Robolectric.buildActivity(IndexActivity.class).setup().get());
        // Created with no props. The touches go straight to its host ImageView.
        PreViewImageView image = (PreViewImageView) WXSDKEngine.createComponent(instance, "PreViewImageView", null);
        ImageView view = image.getHostView();

        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // After the first tap no event has fired at all, so click cannot come from a single tap.
        assertEquals(0, instance.getFiredEvents().size());
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 10, 10, 0));

        assertEquals("click", instance.getFiredEvents().get(0).type);
        assertEquals(image.getRef(), instance.getFiredEvents().get(0).ref);
    }
}
