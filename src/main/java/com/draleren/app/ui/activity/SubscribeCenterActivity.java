/*
 * Shows the appointment centre in a JavaScript-enabled WebView, with page progress going to
 * ProgressChromeClient and navigation to SubscribeWebViewClient. The page address comes from the
 * url_subscription string and is handed to SubscriptionLoadTask rather than loaded here.
 */
package com.draleren.app.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

/**
 * 
 * 
 * @Description 预约中心
 */
public class SubscribeCenterActivity extends BaseActivity {
    WebView         webView;
    ProgressBar     progressBar;
    /**
     * Starts as null and is not assigned anywhere in this class. Its package visibility leaves it
     * reachable from the helper classes in this package.
     */
    String          subscriptionUrl = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_center);
        setTitleRes(R.string.right_notice_title2);

        webView = (WebView)findViewById(R.id.webview1);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new SubscribeWebViewClient(this));

        new SubscriptionLoadTask(this).execute(getString(R.string.url_subscription));
    }

    @Override
    public void onLayoutReady() {

    }

}
