/*
 * Carries a phone number and captcha on top of BaseBean's result fields.
 */
package com.draleren.app.bean;

public class CaptchaDataBean extends BaseBean {

	public static final String KEY_APPSESSIONID = "appSessionId";

	public static final String KEY_FULLPHONENO = "fullPhoneNO";

	public static final String KEY_CAPTCHA = "captcha";

	/**
	 * Hides BaseBean's private appSessionId. The overrides below read and write only this copy, so
	 * BaseBean's own field stays unset through this class.
	 */
	private String appSessionId;

	private String fullPhoneNO;

	private String captcha;

	public String getFullPhoneNO() {
		return fullPhoneNO;
	}

	public void setFullPhoneNO(String fullPhoneNO) {
		this.fullPhoneNO = fullPhoneNO;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	/**
	 * Overridden so getAppSessionId and setAppSessionId use the subclass field above.
	 */
	@Override
	public String getAppSessionId() {
		return appSessionId;
	}

	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}

}
