/*
 * Sets up the app process once, in onCreate. It stores itself as the static instance and starts
 * tracking activities. It then initializes the Weex SDK with the image, APM and config adapters,
 * adds an analyzer, registers the native modules and components under string names, and loads
 * config.json into AppConfig.config. Other code reaches it through getInstance, which returns null
 * until onCreate has run.
 */
package com.draleren.app;

import com.alibaba.weex.commons.adapter.ApmGenerator;
import com.alibaba.weex.commons.adapter.DefaultConfigAdapter;
import com.alibaba.weex.commons.adapter.GlideImageAdapter;
import com.alibaba.weex.commons.adapter.WXAnalyzerDemoListener;
import com.alibaba.weex.commons.component.CameraModule;
import com.alibaba.weex.commons.component.ChatEdittextView;
import com.alibaba.weex.commons.component.KlineChartView;
import com.alibaba.weex.commons.component.PreViewImageView;
import com.alibaba.weex.commons.module.AppModule;
import com.alibaba.weex.commons.module.CookieModule;
import com.draleren.app.extend.module.FirebaseModule;
import com.draleren.app.extend.module.JPushModule;
import com.draleren.app.extend.module.QRCodeModule;
import com.draleren.app.extend.module.UtilsModule;
import com.draleren.app.util.ImageLoader;
import com.google.gson.Gson;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.common.WXException;

import org.apache.weex.commons.WXBaseApplication;
import org.apache.weex.commons.component.LiveVideo;
import org.apache.weex.commons.module.QQModule;
import org.apache.weex.commons.module.SinaModule;
import org.apache.weex.commons.module.WeChatModule;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The application: starts the Weex SDK with the app's adapters and registers the app's modules
 * and components, each under its class name.
 */
public class WXApplication extends WXBaseApplication {
    private static WXApplication instance;
    private final OpenActivities openActivities = new OpenActivities();

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, so anything run by the later steps can already reach the application
        // through getInstance.
        instance = this;
        // Registered before any screen exists, so each activity created afterwards is recorded and
        // exitApp can finish it.
        registerActivityLifecycleCallbacks(openActivities);
        WXSDKEngine.initialize(this, new InitConfig.Builder()
                .setImgAdapter(new GlideImageAdapter())
                .setApmGenerater(new ApmGenerator())
                .setConfigAdapter(new DefaultConfigAdapter())
                .build());
        WXSDKManager.getInstance().addWXAnalyzer(new WXAnalyzerDemoListener());
        // Registration comes after initialize. Weex pages find the modules and components by the
        // string names given there.
        register();
        // This runs last, so AppConfig.config is still unset while the SDK starts and the
        // registrations run.
        readConfig();
    }

    /** The native screens' server addresses and CMS node ids, from the asset config.json. */
    private void readConfig() {
        // The asset is decoded as UTF-8 and closed by try-with-resources. Gson fills the Config
        // fields by matching their names to the JSON keys.
        try (Reader reader = new InputStreamReader(getAssets().open("config.json"), "UTF-8")) {
            AppConfig.config = new Gson().fromJson(reader, AppConfig.Config.class);
        } catch (IOException e) {
            // If the asset cannot be read, the error is only printed and AppConfig.config keeps
            // its previous value.
            e.printStackTrace();
        }
    }

    private void register() {
        try {
            // A single WXException ends the whole block, so every registration after the failing
            // one is skipped and the error is only printed.
            WXSDKEngine.registerModule("JPushModule", JPushModule.class);
            WXSDKEngine.registerModule("QQModule", QQModule.class);
            WXSDKEngine.registerModule("SinaModule", SinaModule.class);
            WXSDKEngine.registerModule("WeChatModule", WeChatModule.class);
            WXSDKEngine.registerComponent("KlineChartView", KlineChartView.class);
            WXSDKEngine.registerComponent("ChatEdittextView", ChatEdittextView.class);
            WXSDKEngine.registerComponent("CameraModule", CameraModule.class);
            WXSDKEngine.registerComponent("PreViewImageView", PreViewImageView.class);
            WXSDKEngine.registerComponent("LiveVideo", LiveVideo.class);
            WXSDKEngine.registerModule("AppModule", AppModule.class);
            WXSDKEngine.registerModule("UtilsModule", UtilsModule.class);
            WXSDKEngine.registerModule("CookieModule", CookieModule.class);
            WXSDKEngine.registerModule("QRCodeModule", QRCodeModule.class);
            WXSDKEngine.registerModule("FirebaseModule", FirebaseModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }

    public static WXApplication getInstance() {
        return instance;
    }

    /** Leaves the app: closes every activity still open. */
    public void exitApp() {
        openActivities.finishAll();
    }

    /**
     * Builds a new ImageLoader on each call rather than handing out a shared one.
     */
    public ImageLoader getImageLoader() {
        return new ImageLoader(this);
    }

    /**
     * The channel name comes from the generated BuildConfig, so it is fixed at build time.
     */
    public String getchannelName() {
        return BuildConfig.channel;
    }
}
