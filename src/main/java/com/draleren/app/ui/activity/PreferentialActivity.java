/*
 * Shows a promotion page in a WebView, or an error text when AppConfig.networkAvailable is false.
 * With a network available, loadPromotion shows a progress dialog and builds a JSON string holding
 * the session id and language. It posts that string as the form field "data" through OkHttp's
 * asynchronous enqueue. PromotionCallback is given both the activity and the dialog, so the reply
 * is handled there rather than in this class.
 */
package com.draleren.app.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.util.AppLog;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferentialActivity extends BaseActivity {

	TextView netErrorView;

	WebView webView;
	ProgressBar progressBar;

	String baseUrl = "http://m.broker.example";

	private final OkHttpClient httpClient = new OkHttpClient();

	@Override
	public void setupContent() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_common_webview2);

		setMainTitle(R.string.left_menu_title6);

		initViews();
	}

	private void initViews() {
		netErrorView = (TextView) findViewById(R.id.tv_net_erro);
		webView = (WebView) findViewById(R.id.webview1);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new PreferentialChromeClient(this));
		webView.setWebViewClient(new PreferentialWebViewClient(this));

		// The network flag is read once here. Only one of the WebView and the error text is left
		// visible.
		if (AppConfig.networkAvailable) {
			webView.setVisibility(View.VISIBLE);
			netErrorView.setVisibility(View.GONE);

			loadPromotion(this.getString(R.string.url_get_promotion));
		} else {
			webView.setVisibility(View.GONE);
			netErrorView.setVisibility(View.VISIBLE);
		}
	}

	private void loadPromotion(String uri) {
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(R.string.waitting));
		dialog.show();

		String url = "https://appsapi.broker.example/mobile" + uri;
		String data = this.buildRequestJson();

		// 以表单方式提交 data 参数
		RequestBody requestBody = new FormEncodingBuilder().add("data", data).build();

		Request request = new Request.Builder().url(url).post(requestBody).build();
		// enqueue returns at once, and the response arrives on an OkHttp worker thread, not the UI
		// thread.
		httpClient.newCall(request).enqueue(new PromotionCallback(this, dialog));
	}

	private String buildRequestJson() {
		JSONObject json = new JSONObject();
		// If either put fails, the error is logged and the JSON built so far is still returned,
		// which may be just "{}".
		try {
			json.put("appSessionId", AppConfig.session.getAppSessionId());
			json.put("language", AppConfig.language);
		} catch (JSONException e) {
			AppLog.error("---" + this.getClass().getName() + "->pack:" + e.getMessage());
		} catch (Exception e) {
			AppLog.error("---" + this.getClass().getName() + "->pack:" + e.getMessage());
		}

		return json.toString();
	}// end of buildRequestJson
}
