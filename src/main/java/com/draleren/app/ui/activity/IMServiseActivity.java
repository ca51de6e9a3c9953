/*
 * Shows the customer-service page from AppConfig in a JavaScript-enabled WebView whose
 * ImWebChromeClient handles file uploads. The chooser result returns through onActivityResult,
 * which routes it by request code to the single-file or multiple-file handler of the same
 * chromeClient that started it.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.ui.widget.ImWebChromeClient;
import com.draleren.app.ui.widget.ResultListener;

/**  
 * @Package com.draleren.app.ui.activity  
 * @Class IMServiseActivity.java 
 */
public class IMServiseActivity extends BaseActivity implements ResultListener {
	private WebView webView;
	private ImWebChromeClient chromeClient;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// chromeClient is created in onCreate before any chooser can open, so it is set whenever a
		// chooser result arrives. Other request codes are ignored.
		if (requestCode == ImWebChromeClient.FILE_CHOOSER_REQUEST) {
			chromeClient.handleChooserResult(intent, resultCode);
		} else if (requestCode == ImWebChromeClient.FILE_CHOOSER_REQUEST_MULTIPLE) {
			chromeClient.handleChooserResults(intent, resultCode);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.activity_imservise);
		 initTitleBar(IMServiseActivity.class, R.string.txt_servise);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		chromeClient = new ImWebChromeClient(this, webView);
        webView.setWebChromeClient(chromeClient);
		// With no loaded config the WebView stays blank.
		if(AppConfig.config!=null)
			webView.loadUrl(AppConfig.config.getCommonUrl().getCustomer());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}
}
