/*
 * Hosts an account-opening web page in a WebView. onCreate configures the view and its clients,
 * then loads the fixed page, and onDestroy detaches and destroys the WebView.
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

public class OpenAccoutActivity1 extends BaseActivity {

	private WebView webView;
	WebSettings webSettings;

	@Override
	public void setupContent() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_open_account_1);

		setMainTitle(R.string.oa_title);

		webView = (WebView) findViewById(R.id.web_account);

		this.prepareWebView(webView, this, "https://member.broker.example/OpenTrueAccount/Index?ComeFrom=apps");

		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// Network images are not fetched, which keeps page loads lighter.
		webSettings.setBlockNetworkImage(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// setMixedContentMode exists only from API 21, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		webView.setWebViewClient(new OpenAccountWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
		// Loaded only after both clients are set, so the first navigation already goes through
		// OpenAccountWebViewClient.
		webView.loadUrl("https://member.broker.example/OpenTrueAccount/Index?ComeFrom=apps");
	}// end of onCreate

	@Override
	protected void onDestroy() {
		if (webView != null) {
			// The view is removed from its parent before destroy(). Nulling the field afterwards
			// makes a second call skip this block.
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.removeView(webView);

			webView.destroy();

			webView = null;
		}
		super.onDestroy();
	}
}
