/*
 * Sets up the process-wide application object and connects it to the Weex engine. onCreate
 * subscribes to the process lifecycle, stores a static reference to itself, registers the app's
 * custom Weex modules and video component, then clears the Glide image cache. After that, each
 * process start or stop updates appInForeground and sends a local broadcast, so other parts of the
 * app can react to foreground and background switches without polling.
 */
package org.apache.weex.commons;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import org.apache.weex.commons.component.PopularVideo;
import org.apache.weex.commons.module.InetDetectModule;
import org.apache.weex.commons.module.ShortcutModule;
import org.apache.weex.commons.module.biometric.AESModule;
import org.apache.weex.commons.module.biometric.BiometricModule;
import org.apache.weex.commons.util.GlideCacheUtil;

public class WXBaseApplication extends Application implements LifecycleEventObserver {
    /**
     * Set by onCreate; getInstance hands it out to code that has no Context of its own.
     */
    private static WXBaseApplication instance;
    /**
     * Tracks the whole process rather than any single activity. It is true between ON_START and
     * ON_STOP and is written only by onStateChanged.
     */
    public boolean appInForeground;

    @Override
    public void onCreate() {
        super.onCreate();
        // The process lifecycle sends ON_START when the first activity becomes visible and ON_STOP
        // some time after the last one stops, so switching between activities does not toggle the
        // flag.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        instance = this;
        // Runs before any Weex page can render, so the names registered below resolve when a page
        // uses them.
        register();
        GlideCacheUtil.getInstance().clearAllCache(this);
    }

    /**
     * All registrations share one try block, so a WXException from one of them skips every
     * registration after it.
     */
    private void register() {
        try {
            WXSDKEngine.registerModule("ShortcutModule", ShortcutModule.class);
            WXSDKEngine.registerModule("BiometricModule", BiometricModule.class);
            WXSDKEngine.registerModule("AESModule", AESModule.class);
            WXSDKEngine.registerModule("inetDetect", InetDetectModule.class);
            WXSDKEngine.registerComponent("popularPlayer", PopularVideo.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }

    public static synchronized WXBaseApplication getInstance() {
        if (instance == null) {
            instance = new WXBaseApplication();
        }
        return instance;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
            case ON_STOP:
                // Both events share this branch; the flag becomes true for ON_START and false for
                // ON_STOP.
                appInForeground = event == Lifecycle.Event.ON_START;
                //发送前后台切换的本地广播
                Intent intent = new Intent(getApplicationContext().getPackageName() + ".BACKGROUND");
                intent.putExtra("appInForeground", appInForeground);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
        }
    }
}
