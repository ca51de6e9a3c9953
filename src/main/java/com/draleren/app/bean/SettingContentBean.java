/*
 * Builds the request JSON for fetching setting content and turns the response JSON into an
 * instance holding a url and content text. pack reads the shared session id and language from
 * AppConfig, and the two parseData overloads chain, the String form parsing text and handing the
 * object to the JSONObject form.
 */
package com.draleren.app.bean;

import com.draleren.app.AppConfig;
import com.draleren.app.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingContentBean extends BaseBean {

	public static final String KEY_URL = "url";
	public static final String KEY_CONTENT = "content";

	private String url;
	private String content;

	/**
	 * Builds the request body. Returns null on any failure, including when AppConfig.session
	 * is null.
	 */
	public static String pack() {
		// The two values written here are read from AppConfig at call time, so pack must run only
		// after the session has been set there.
		JSONObject requestJSON = new JSONObject();
		try {
			requestJSON.put("appSessionId", AppConfig.session
					.getAppSessionId());
			requestJSON.put("language", AppConfig.language);
			return requestJSON.toString();

		} catch (JSONException e) {
			AppLog.log("---SettingContentBean ->pack:" + e.toString());
		} catch (Exception e) {
			AppLog.log("---SettingContentBean ->pack:" + e.toString());
		}
		return null;
	}

	/**
	 * Any parse error, such as text that is not a JSON object, is swallowed and reported as null,
	 * the same result as a null response.
	 */
	public static SettingContentBean parseData(String response) {
		if (response != null) {
			try {
				return parseData(new JSONObject(response));
			} catch (Exception e) {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Missing keys do not fail: optInt gives 0 and optString gives "", so {"resultCode":1} yields
	 * resultCode 1 with empty tips, content and url.
	 */
	public static SettingContentBean parseData(JSONObject responseJSON) {
		if (responseJSON == null) {
			return null;
		} else {
			SettingContentBean settingContentBean = new SettingContentBean();
			settingContentBean.setResultCode(responseJSON.optInt("resultCode"));
			settingContentBean.setTips(responseJSON.optString("tips"));
			settingContentBean.setContent(responseJSON.optString(KEY_CONTENT));
			settingContentBean.setUrl(responseJSON.optString(KEY_URL));
			return settingContentBean;
		}
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
