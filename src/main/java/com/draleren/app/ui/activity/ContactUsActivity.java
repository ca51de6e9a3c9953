/*
 * Contact screen in which each underlined button opens a channel: QQ chat through the WPA SDK, a
 * Skype call (or the store page when Skype is absent), a prefilled email composer, or a map
 * location. Every click handler except the address one records a path entry first, and the WeChat
 * button only records a path. On create it also posts the session id and language as a form field,
 * handing the response to ImageLoadCallback with this activity. parseResponse stores a response's
 * imgUrl in the imageUrl field.
 */
package com.draleren.app.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.ui.BaseActivity;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.tencent.connect.auth.QQAuth;
import com.tencent.wpa.WPA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系我们页面
 */

public class ContactUsActivity extends BaseActivity {
	private Button qqButton;
	private Button addressButton;
	private Button emailButton;
	private Button skypeButton;
	private Button wechatButton;
	ImageView qrImage;
	String imageUrl;
	String qqSplashActivityName = "com.tencent.qq.SplashActivity";
	private final OkHttpClient httpClient = new OkHttpClient();

	/**
	 * Returns true only when the package manager knows com.skype.rover; otherwise the lookup
	 * throws NameNotFoundException, which is swallowed so the method returns false.
	 */
	private boolean isSkypeInstalled(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo("com.skype.rover", PackageManager.GET_ACTIVITIES);
			return true;
		} catch (NameNotFoundException e) {
		}
		return false;
	}

	/**
	 * Opens the store details page through a market URI. FLAG_ACTIVITY_NEW_TASK is needed because
	 * the context passed in need not be an activity.
	 */
	private void openSkypeInStore(Context context) {
		Uri uri = Uri.parse("market://details?id=com.skype.raider");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contactus);

		loadContactImage();
		setHeaderTitle(R.string.txt_contact_us_title);

		qqButton = (Button) findViewById(R.id.btn_qq);
		// OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds underlining, so
		// the button reads as a link.
		qqButton.setPaintFlags(qqButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		wechatButton = (Button) findViewById(R.id.btn_wechat);
		wechatButton.setOnClickListener(this);
		skypeButton = (Button) findViewById(R.id.btn_skype);
		skypeButton.setPaintFlags(skypeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		qqButton.setOnClickListener(this);
		skypeButton.setOnClickListener(this);

		addressButton = (Button) findViewById(R.id.tv_address);
		addressButton.setPaintFlags(addressButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		addressButton.setOnClickListener(this);

		emailButton = (Button) findViewById(R.id.tv_email);
		emailButton.setPaintFlags(emailButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		emailButton.setOnClickListener(this);

		qrImage = (ImageView) findViewById(R.id.imageView1);
	}

	@Override
	public void initData() {
		// nothing
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first for every click, then the view id picks the channel; an id not
		// listed falls through with no action.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.btn_skype:
			callSkype();
			break;
		case R.id.btn_qq:
			openQq();
			break;
		case R.id.btn_wechat:

			recordPath(R.string.path_Contact_wechat);

			break;
		case R.id.tv_email:
			sendEmail();
			break;
		case R.id.tv_address:
			openMap();
			break;
		}

	}

	/** 发邮件 */
	private void sendEmail() {
		recordPath(R.string.path_contact_email);
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);// 直接启动系统的发邮件功能。
		// EXTRA_EMAIL takes an array of addresses; here it holds the single address from the
		// contactus_text6 string.
		String[] strEmailReciver = { getString(R.string.contactus_text6) };
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");// 邮件主题，你可以先预定义好
		intent.putExtra(android.content.Intent.EXTRA_TEXT, "");// 邮件内容，你也可以先预定义好
		intent.putExtra(android.content.Intent.EXTRA_EMAIL, strEmailReciver);
		// The message/rfc822 type narrows the choice of handlers to apps that deal with email
		// messages.
		intent.setType("message/rfc822");
		startActivity(intent);
	}

	/** 打开地图 */
	private void openMap() {
		// A geo: URI in latitude,longitude form lets any installed map app handle the ACTION_VIEW
		// intent.
		Uri uri = Uri.parse("geo:12.345678,123.456789");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	private void loadContactImage() {
		// The session JSON is sent as plain text in the "data" form field, not encrypted like the
		// calendar request, so it goes over HTTPS.
		String appSessionIdJson = buildSessionJson();
		String url = "https://api.example/mobile"
				+ getString(R.string.url_contactImageurl);

		// The form has a single field, data, holding the JSON text from buildSessionJson.
		RequestBody formBody = new FormEncodingBuilder().add("data", appSessionIdJson).build();

		Request request = new Request.Builder()
				.url(url)
				.post(formBody)
				.build();

		// enqueue returns at once; OkHttp delivers the result to ImageLoadCallback on one of its
		// own threads, not the main thread.
		httpClient.newCall(request).enqueue(new ImageLoadCallback(this));
	}

	/**
	 * Builds an object with appSessionId and language from AppConfig. If put throws, the stack
	 * trace is printed and the keys set before the failure are still serialized, so the result can
	 * be an empty object.
	 */
	private String buildSessionJson() {
		JSONObject object = new JSONObject();

		try {
			object.put("appSessionId", AppConfig.session.getAppSessionId());
			object.put("language", AppConfig.language);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object.toString();
	}

	/**
	 * Returns null when ret is null; otherwise it always returns a new empty BaseBean and sets
	 * imageUrl as a side effect. Malformed JSON or a missing imgUrl key is logged and leaves
	 * imageUrl unchanged, but the empty bean is still returned.
	 */
	BaseBean parseResponse(String ret) {
		BaseBean bean = null;
		if (ret != null) {
			bean = new BaseBean();
			JSONObject jsonObject;

			try {
				jsonObject = new JSONObject(ret);
				if (jsonObject != null) {
					imageUrl = jsonObject.getString("imgUrl");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return bean;
	}

	protected void callSkype() {
		recordPath(R.string.path_Contact_skype);
		// The skype: URI with the call query asks Skype to start a call to that account.
		openSkype(this, "skype:cs-support.example?call");
	}

	/**
	 * Both branches start an activity with FLAG_ACTIVITY_NEW_TASK, so appContext may be a
	 * non-activity context. The installed branch names Skype's SplashActivity component explicitly
	 * instead of letting the system resolve the URI.
	 */
	public void openSkype(Context appContext, String callUri) {
		if (!isSkypeInstalled(appContext)) {
			openSkypeInStore(appContext);
		} else {
			Uri uri = Uri.parse(callUri);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setComponent(new ComponentName("com.skype.rover", "com.skype.android.app.main.SplashActivity"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
		}
	}

	protected void openQq() {

		recordPath(R.string.path_contact_qq);

		// A new QQAuth instance is created on every click, and its token is passed to WPA.
		QQAuth mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", this);
		WPA wpa = new WPA(ContactUsActivity.this, mQQAuth.getQQToken());
		int result = wpa.startWPAConversation(getString(R.string.contactus_text2),
				"你好,我正在使用你们的android客户端~\n");

		// Any nonzero result is treated as failure and shown in a long toast with the code
		// appended.
		if (result != 0) {
			Toast.makeText(getApplicationContext(), "抱歉，联系客服出现了错误~. error:" + result,
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
