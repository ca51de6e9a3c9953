/*
 * Opens the page named by the url extra in a JavaScript-enabled WebView and waits for that page to
 * call androidApp.postMessage with a JSON login result. The parsed token is saved, then sent to
 * the VIP or regular chat room user-info endpoint, and the returned JSON is saved before the
 * activity finishes. A progress bar tracks page loading, and the title comes from the title extra
 * or else from the loaded page.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.util.PrefsHelper;
import com.draleren.app.util.UiHelper;
import com.draleren.app.ui.BaseActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Package com.draleren.app.ui.activity
 * @Class ChatroomLoginActivity.java
 */
@SuppressLint("SetJavaScriptEnabled")
public class ChatroomLoginActivity extends BaseActivity {
	private WebView webView;
	private OkHttpClient httpClient;
	String url = null;
	ProgressBar progressBar;
	private WebSettings webSettings;
	private String loginCheckPath = "json/login/igoldhk/check?paras=";
	public static int activeCount = 0;
	String title = "";

	final void closeActivity() {
		ChatroomLoginActivity.this.finish();
	}

	/**
	 * Both extras may be null: a null title falls back to the page title in onPageFinished, and a
	 * null url means no page is loaded.
	 */
	private void readIntentExtras() {
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
	}

	private OkHttpClient getHttpClient() {
		if (httpClient == null) {
			return new OkHttpClient();
		}
		return httpClient;
	}

	/**
	 * Runs on the WebView's JavaScript bridge thread. url is non-null here because postMessage can
	 * only arrive from a page, and a page is loaded only when url was set.
	 */
	private void requestChatLogin(String result) {
		// 解析 result ,然后获取token
		String token = parseToken(result);
		// Stored before the null check, so a message without a token passes null to PrefsHelper.
		PrefsHelper.putString("ChatUserToken", token);
		// 根据token发起聊天的userinfo
		if (token != null) {
			String userInfoUrl = "";
			// Any url containing "vip." selects the VIP chat room's user-info endpoint, and the
			// token is appended as the Token query parameter.
			if (url.contains("vip.")) {
				userInfoUrl = AppConfig.config.getChatRoomVIP().getUserInfo() + "?Token=" + token;
			} else {
				userInfoUrl = AppConfig.config.getChatRoom().getUserInfo() + "?Token=" + token;
			}
			Request request = new Request.Builder()
					.url(userInfoUrl).build();
			// Forces HTTP/1.1 on the client and sends the request asynchronously, so both
			// callbacks run off the main thread.
			getHttpClient()
					.setProtocols(Collections
							.singletonList(Protocol.HTTP_1_1))
					.newCall(request)
					.enqueue(new Callback() {
						@Override
						public void onFailure(Request request,
								IOException e) {
							Log.e("Wann ", "Error GET Info :"
									+ e.getMessage());
						}

						@Override
						public void onResponse(Response response)
								throws IOException {

							// 保存聊天的用户信息
							String json = response.body().string();
							PrefsHelper.putString("userinfo", json);
							finish();
						}

					});
		}

	}

	/**
	 * Both "type" and "token" must be present, since getString throws on a missing key. Any parse
	 * failure returns null, which skips the user-info request.
	 */
	private String parseToken(String result) {
		String token = null;
		try {
			JSONObject jo = new JSONObject(result);
			jo.getString("type");
			token = jo.getString("token");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return token;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_chatroom_login);
		new UiHelper(this).apply();
		readIntentExtras();
		if (title != null) {
			this.setTitleText(title);
		}
		
		webView = (WebView) this.findViewById(R.id.webview1);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webSettings = webView.getSettings();
		// Appends a suffix to the WebView's default user agent so every page request from it
		// carries that marker.
		String userAgent = webSettings.getUserAgentString();
		userAgent +="/igoldhkApp";
		webSettings.setUserAgentString(userAgent);
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					progressBar.setVisibility(ProgressBar.GONE);
				} else {
					if (progressBar.getVisibility() == ProgressBar.GONE)
						progressBar.setVisibility(ProgressBar.VISIBLE);
					// 更新进度
					progressBar.setProgress(newProgress);
				}

				super.onProgressChanged(view, newProgress);
			}

		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (title == null) {
					setTitleText(view.getTitle());
				}
				ImageButton backbutton = (ImageButton) findViewById(R.id.ib_back);
				backbutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						closeActivity();
						finish();
					}
				});
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler,
					SslError error) {
				// 默认实现会取消加载
				super.onReceivedSslError(view, handler, error);
			}
		});
		ImageButton backbutton = (ImageButton) findViewById(R.id.ib_back);
		backbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				closeActivity();
				finish();
			}
		});

		// Exposes MessgeCallback to page JavaScript as window.androidApp, and only methods marked
		// @JavascriptInterface are callable from the page.
		webView.addJavascriptInterface(new MessgeCallback(), "androidApp");
		if (url != null)
			webView.loadUrl(url);
	}

	class MessgeCallback {
		@JavascriptInterface
		public void postMessage(String msg) {
			requestChatLogin(msg);
		}
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			// The WebView is detached from its parent before destroy is called, and the field is
			// cleared afterwards.
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.removeView(webView);
			webView.destroy();
			webView = null;
		}

		super.onDestroy();
	}

}
