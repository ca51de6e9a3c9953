/*
 * Carries an app session id, a numeric service type and a text body, with KEY_ constants naming
 * their external keys.
 */
package com.draleren.app.bean;

public class RealAccountServiceBean extends BaseBean {

	public static final String KEY_APPSESSIONID = "appSessionId";
	/**
	 * The key string is "contractType" even though the field is serviceType.
	 */
	public static final String KEY_SERVICETYPE = "contractType";
	public static final String KEY_CONTENT = "content";

	/**
	 * serviceType starts at 0, which is none of 100, 101 or 102, until setServiceType is called.
	 */
	public static int SERVICETYPE_CUSTOMER = 100;
	public static int SERVICETYPE_RISK = 101;
	public static int SERVICETYPE_LIABILITY = 102;

	private String appSessionId;
	private int serviceType;
	private String content;

	public String getAppSessionId() {
		return appSessionId;
	}

	public String getContent() {
		return content;
	}

	public int getServiceType() {
		return serviceType;
	}

	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

}
