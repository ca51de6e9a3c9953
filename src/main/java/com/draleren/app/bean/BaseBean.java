package com.draleren.app.bean;

import com.draleren.app.WXApplication;
import com.draleren.app.util.result.ResultMessageMap;

public class BaseBean {

	public static final String KEY_APPSESSIONID = "appSessionId";

	public static final String KEY_LANGUAGE = "language";

	public static final String KEY_RESULTCODE = "resultCode";

	public static final String KEY_TIPS = "tips";

	private String appSessionId;

	private int language;

	private int resultCode;

	private int resultString;

	private String tips;

	public String getAppSessionId() {
		return appSessionId;
	}

	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * Code 2005 returns the server's tips text as is, possibly null. Every other code is mapped
	 * through ResultMessageMap to a string resource, which requires the WXApplication instance to
	 * exist.
	 */
	public String getResultString() {
		if (resultCode == 2005) {
			return tips;
		} else {
			return WXApplication.getInstance().getString(
					ResultMessageMap.getMessageResId(resultCode));
		}
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
