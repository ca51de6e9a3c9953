/*
 * Splash screen that starts UpdateService, registers a custom push-notification layout, and
 * requests initialisation data. The request is sent as a form POST through OkHttp, handled by
 * InitResponseCallback. InitTask is also started on the thread-pool executor with the same url
 * resource. A TimeoutRunnable is posted to run after 5000 ms on the main thread. The three boolean
 * flags are package-visible and are neither read nor written in this class itself.
 */
package com.draleren.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.draleren.app.R;
import com.draleren.app.bean.InitDataRequestBean;
import com.draleren.app.json.JsonConverter;
import com.draleren.app.service.UpdateService;
import com.draleren.app.utils.AppUtils;
import com.draleren.app.utils.DeviceUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.tencent.stat.StatService;

public class SplashActivity extends Activity {

    boolean             initDone     = false, jpushReady = false, timeoutReached = false;
    private String      initUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);
        StatService.trackCustomEvent(this, "onCreate", "");

        // 启动更新服务
        startService(new Intent(this, UpdateService.class));
        // 初始化数据
        initUrl = getResources().getString(R.string.url_init);
        // 初始化推送通知的样式
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.statusBarDrawable = R.drawable.ic_launcher_icon;
        builder.layoutIconDrawable = R.drawable.ic_launcher_icon;
        // The builder is registered under id 2, so only notifications that ask for builder 2 use
        // this layout. Both the status-bar and layout icons are the launcher icon.
        JPushInterface.setPushNotificationBuilder(2, builder);

        postInitData(initUrl);
        // THREAD_POOL_EXECUTOR lets InitTask run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        new InitTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, initUrl);

        // 超时定时器，5秒后执行
        new Handler().postDelayed(new TimeoutRunnable(this), 5000);

    }

    /**
     * 创建获取初始化数据请求的bean
     */
    final InitDataRequestBean createInitRequest() {
        InitDataRequestBean request = new InitDataRequestBean();
        request.setImsi(DeviceUtils.getImsi());
        // Appending "" turns whatever getLanguage() returns into a String, for example a number 1
        // becomes "1".
        request.setLanguage(AppUtils.getLanguage() + "");
        return request;
    }

    /**
     * A single client per activity instance, used for the init POST.
     */
    private OkHttpClient httpClient = new OkHttpClient();

    /**
     * 用POST方式发送初始化数据请求
     * 
     * @param url
     */
    private void postInitData(String url) {
        InitDataRequestBean initDataReq = createInitRequest();
        String jsonStr = JsonConverter.getInstance().toJson(initDataReq);
        // The resource path is appended directly to a base that has no trailing slash. The path
        // therefore needs a leading '/', for example "/init" gives base + "/init".
        url = "https://appsapi.broker.example/mobile" + url;
        // The whole JSON document travels as one form-encoded field named "data".
        RequestBody body = new FormEncodingBuilder().add("data", jsonStr).build();
        Request httpRequest = new Request.Builder().url(url).post(body).build();
        // enqueue returns at once. OkHttp runs the call and then InitResponseCallback on its own
        // background threads, not on the main thread.
        httpClient.newCall(httpRequest).enqueue(
                        new InitResponseCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JPush's onPause and onResume are paired with this screen's own pause and resume.
        JPushInterface.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

}
