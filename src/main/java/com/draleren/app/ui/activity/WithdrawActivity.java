/*
 * Hosts a remote withdrawal page in a WebView with JavaScript, DOM storage, form-data saving and
 * fit-to-width layout. Zoom is turned off, the page starts at a fixed 180 percent scale, and the
 * view draws with a software layer. Navigation goes through WithdrawWebViewClient. onDestroy
 * detaches the WebView from its parent and destroys it.
 */
package com.draleren.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

public class WithdrawActivity extends BaseActivity {
    private WebView    webView;

    WebSettings        webSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        setTitleRes(R.string.right_notice_title7);

        webView = (WebView)findViewById(R.id.web_withdraw);
        loadWebPage(webView, this, "https://member.broker.example/mobile/withdraw?utm_source=APP&utm_medium=APP_withdraw&utm_campaign=broker_app_withdraw");

        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // WebSettings keeps the last value set, so after these three calls zoom and its controls
        // are off, whatever was set above.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        // The page opens at 180 percent scale.
        webView.setInitialScale(180);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // NEVER_ALLOW, available only from API 21, stops http resources from loading inside
            // the https page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Layer types exist from API 11 (Honeycomb). A software layer makes this WebView draw on
        // the CPU instead of through hardware acceleration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 使用软件渲染
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }

        webView.setWebViewClient(new WithdrawWebViewClient(this));

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://member.broker.example/mobile/withdraw?utm_source=APP&utm_medium=APP_withdraw&utm_campaign=broker_app_withdraw");
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView leaves the view hierarchy before destroy(). The field is then nulled so
            // a repeated call skips this block.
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
