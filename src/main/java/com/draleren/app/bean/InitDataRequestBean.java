/*
 * Carries the device parameters sent when the app initialises: the imsi, the language and an app
 * type.
 */
package com.draleren.app.bean;

/** 初始化设备时候传给webservice的参数
  */
public class InitDataRequestBean {


	public static final String KEY_IMSI="imsi";
	public static final String KEY_LANGUAGE="language";
	public static final String KEY_APPTYPE="appType";
	/**手机imsi*/
	private String imsi;
	/**语言*/
	private String language;
	/**app类型*/
	private String appType="101";
	/**
	 * appType has no setter, so every request carries the initial value "101".
	 */
	public String getAppType() {
		return appType;
	}
	public String getImsi() {
		return imsi;
	}
	public String getLanguage() {
		return language;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	
	
}
