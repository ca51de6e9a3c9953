/*
 * Parses the JSON answer to the splash screen's init request into an InitDataResultBean. On the
 * success code it stores the bean as AppConfig.session and its public key as AppConfig.key, then
 * sets the activity's initDone flag, which InitTask polls. Transport failures, other result codes
 * and unreadable JSON are only logged, so initDone stays false and the splash goes on to its
 * timeout.
 */
package com.draleren.app.ui.activity;

import com.draleren.app.AppConfig;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.InitDataResultBean;
import com.draleren.app.util.AppLog;
import com.draleren.app.util.result.ResultMessageMap;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Takes the answer to the splash screen's init request: a successful one opens the app's session
 * (AppConfig.session, and AppConfig.key, the public key requests are encrypted with) and marks
 * the init done.
 */
public class InitResponseCallback implements Callback {
	private final SplashActivity activity;

	public InitResponseCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, IOException e) {
		AppLog.error("---init request failed: " + e);
	}

	@Override
	public void onResponse(Response response) throws IOException {
		try {
			// The body can be read only once, so it is read into a single string here.
			JSONObject json = new JSONObject(response.body().string());
			InitDataResultBean session = new InitDataResultBean();
			// optInt gives 0 for a missing key, so an answer without a result code is compared as
			// 0.
			session.setResultCode(json.optInt(BaseBean.KEY_RESULTCODE));
			session.setTips(json.optString(BaseBean.KEY_TIPS));
			session.setAppSessionId(json.optString(InitDataResultBean.KEY_APPSESSIONID));
			session.setPrvKey(json.optString(InitDataResultBean.KEY_PRVKEY));
			session.setPubkey(json.optString(InitDataResultBean.KEY_PUBKEY));
			session.setAppDownloadUrl(json.optString(InitDataResultBean.KEY_APPDOWNLOADURL));
			session.setAppVersion(json.optInt(InitDataResultBean.KEY_APPVERSION));
			if (session.getResultCode() != ResultMessageMap.SUCCESS) {
				AppLog.error("---init answered " + session.getResultCode());
				return;
			}
			// Session and key are stored before initDone is set, so the main screen that InitTask
			// opens after seeing the flag finds them in place.
			AppConfig.session = session;
			AppConfig.key = session.getPubkey();
			activity.initDone = true;
		} catch (JSONException e) {
			AppLog.error("---init answer unreadable: " + e);
		}
	}
}
