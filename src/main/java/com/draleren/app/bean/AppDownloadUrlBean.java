/*
 * Holds an app download link and an instructions link with an id, built from a JSON object by
 * parseData. The TYPE_ constants name three integer codes; none of the shown code uses them.
 */
package com.draleren.app.bean;

import com.draleren.app.util.AppLog;

import org.json.JSONObject;

public class AppDownloadUrlBean {

	public static final String KEY_ID = "id";

	public static final String KEY_APPDOWNLOADURL = "appDownloadUrl";

	public static final String KEY_INSTRUCTIONSURL = "instructionsUrl";

	public static final int TYPE_IPHONE = 100;

	public static final int TYPE_IPAD = 101;

	public static final int TYPE_ANDROID = 102;

	private int id;

	private String appDownloadUrl;

	private String instructionsUrl;

	public String getAppDownloadUrl() {
		return appDownloadUrl;
	}

	public void setAppDownloadUrl(String appDownloadUrl) {
		this.appDownloadUrl = appDownloadUrl;
	}

	public String getInstructionsUrl() {
		return instructionsUrl;
	}

	public void setInstructionsUrl(String instructionsUrl) {
		this.instructionsUrl = instructionsUrl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Builds a bean from the given JSON object, or returns null when jsonObject is null or parsing
	 * throws.
	 */
	public static AppDownloadUrlBean parseData(JSONObject jsonObject) {
		AppDownloadUrlBean bean = null;

		if (jsonObject != null) {

			try {
				// Setters run on a local instance so that bean is assigned only once all three
				// fields are copied.
				AppDownloadUrlBean parsed = new AppDownloadUrlBean();

				// optString and optInt fall back to an empty string and 0 for missing keys, so an
				// empty JSON object still yields a bean.
				parsed.setAppDownloadUrl(jsonObject.optString(KEY_APPDOWNLOADURL));
				parsed.setId(jsonObject.optInt(KEY_ID));
				parsed.setInstructionsUrl(jsonObject.optString(KEY_INSTRUCTIONSURL));
				bean = parsed;

			} catch (Exception e) {
				AppLog.log("---BankInfoBean parseBean:" + e.toString());
			}
		}

		return bean;
	}

}
