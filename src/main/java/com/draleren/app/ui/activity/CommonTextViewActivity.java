/*
 * Shows an article page. onCreate inflates the layout and finds the WebView, then loadContent
 * reads the title and service type from the launching intent, sets the header and starts a
 * LoadPageTask for that type.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

/**
 * 通用的文章界面
 *
 */

@SuppressLint("SetJavaScriptEnabled")
public class CommonTextViewActivity extends BaseActivity {
	WebView webView;
	String title = "";
	int serviceType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_textview);

		webView = (WebView) findViewById(R.id.textView1);

		loadContent();
	}

	@Override
	public void initData() {
		// nothing
	}

	private void loadContent() {
		title = getIntent().getStringExtra("title");
		// Falls back to 100 when the intent carries no int serviceType extra.
		serviceType = getIntent().getIntExtra("serviceType", 100);
		setHeaderTitle(title);

		new LoadPageTask(this).execute(serviceType);
	}
}
