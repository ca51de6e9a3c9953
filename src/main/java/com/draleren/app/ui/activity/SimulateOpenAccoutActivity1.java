/*
 * Hosts a remote demo-account sign-up page in a WebView. The WebView is set up for fit-to-screen
 * layout, zooming and JavaScript, with network images blocked. A custom WebViewClient, a plain
 * WebChromeClient and a download listener are attached before the page is requested. onDestroy
 * detaches the WebView from its parent and destroys it.
 */
package com.draleren.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

public class SimulateOpenAccoutActivity1 extends BaseActivity {
    private WebView    webView;

    WebSettings        webSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_simulation1);
        setTitleRes(R.string.right_notice_title3);

        webView = (WebView)findViewById(R.id.web_simulate_account);
        loadWebPage(webView, this, "https://member.broker.example/OpenDemoAccount/index?ComeFrom=apps");

        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        // With network images blocked, remote pictures on the page are not fetched while this
        // setting stays on.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // setMixedContentMode exists only from API 21 (Lollipop), so the guard keeps older devices
        // from calling it. NEVER_ALLOW stops http resources from loading inside the https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The clients and the download listener are attached before loadUrl, so the first
        // navigation already passes through them.
        webView.setWebViewClient(new SimulateAccountWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.setDownloadListener(new SimulateDownloadListener(this));
        webView.loadUrl("https://member.broker.example/OpenDemoAccount/index?ComeFrom=apps");
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is taken out of the view hierarchy before destroy() runs. The field is
            // then nulled so a repeated call skips this block.
            ViewGroup parent = (ViewGroup)webView.getParent();
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLayoutReady() {

    }
}
