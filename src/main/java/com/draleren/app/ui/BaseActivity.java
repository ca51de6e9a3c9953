package com.draleren.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.draleren.app.R;
import com.draleren.app.ui.activity.WebChromeClientImpl;
import com.draleren.app.ui.activity.WebViewClientImpl;
import com.draleren.app.util.AppLog;

/**
 * The native screens' base: the title bar of their layouts (R.id.tv_title, and R.id.ib_back,
 * which closes the screen), tips, the path a user takes, web pages, and one hook a screen may
 * fill once its layout is set.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

	/** Shows the title, with the back button when the screen is one a user returns from. */
	private void showTitle(CharSequence title, boolean withBack) {
		TextView titleView = (TextView) findViewById(R.id.tv_title);
		if (titleView != null) {
			titleView.setText(title);
		}
		View back = findViewById(R.id.ib_back);
		if (back != null) {
			back.setVisibility(withBack ? View.VISIBLE : View.GONE);
			back.setOnClickListener(this);
		}
	}

	public void setHeaderTitle(String title) {
		showTitle(title, true);
	}

	public void setTitleText(String title) {
		setHeaderTitle(title);
	}

	public void setHeaderTitle(int titleRes) {
		showTitle(getString(titleRes), true);
	}

	public void setTitleRes(int titleRes) {
		setHeaderTitle(titleRes);
	}

	public void setSubTitle(int titleRes) {
		setHeaderTitle(titleRes);
	}

	public void setSubtitleRes(int titleRes) {
		setHeaderTitle(titleRes);
	}

	public void setTitleResWithBack(int titleRes) {
		setHeaderTitle(titleRes);
	}

	public void initTitleBar(Class<?> screen, int titleRes) {
		setHeaderTitle(titleRes);
	}

	/** A main screen's title, without the back button. */
	public void setMainTitle(int titleRes) {
		showTitle(getString(titleRes), false);
	}

	/** The title from the string resource named key, or the key itself when there is none. */
	public void setTitleByKey(String key) {
		int titleRes = getResources().getIdentifier(key, "string", getPackageName());
		setHeaderTitle(titleRes != 0 ? getString(titleRes) : key);
	}

	public void showTip(int tipRes) {
		Toast.makeText(this, tipRes, Toast.LENGTH_SHORT).show();
	}

	/** Records a step of the user's path through the app (R.string.path_*). */
	public void recordPath(int pathRes) {
		AppLog.info("path: " + getString(pathRes));
	}

	public void trackPath(int pathRes) {
		recordPath(pathRes);
	}

	/** Opens the url in the web view, with scripts on and links kept inside it. */
	@SuppressLint("SetJavaScriptEnabled")
	public void initWebView(WebView webView, Activity activity, String url) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClientImpl(activity));
		webView.setWebChromeClient(new WebChromeClientImpl(activity));
		webView.loadUrl(url);
	}

	public void prepareWebView(WebView webView, Activity activity, String url) {
		initWebView(webView, activity, url);
	}

	public void loadWebPage(WebView webView, Activity activity, String url) {
		initWebView(webView, activity, url);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		onLayoutReady();
	}

	/** The hook a screen fills once its layout is set; its four names are one hook. */
	public void onLayoutReady() {
		onSetup();
	}

	public void onSetup() {
		setupContent();
	}

	public void setupContent() {
		initData();
	}

	public void initData() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_back) {
			finish();
		}
	}
}
