/*
 * Builds the download URL request body, a JSON object holding the request's session id and
 * language under the base bean keys, through one shared instance.
 */
package com.draleren.app.request;

import com.draleren.app.bean.AppDownloadUrlDataBean;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the app download URL request (session and language) as the JSON the API takes.
 */
public class DownloadRequestSerializer {
	private static final DownloadRequestSerializer INSTANCE = new DownloadRequestSerializer();

	public static DownloadRequestSerializer getInstance() {
		return INSTANCE;
	}

	public String serialize(AppDownloadUrlDataBean request) {
		JSONObject json = new JSONObject();
		try {
			json.put(BaseBean.KEY_APPSESSIONID, request.getAppSessionId());
			json.put(BaseBean.KEY_LANGUAGE, request.getLanguage());
		} catch (JSONException e) {
			AppLog.error("---DownloadRequestSerializer->serialize:" + e.getMessage());
		}
		return json.toString();
	}
}
