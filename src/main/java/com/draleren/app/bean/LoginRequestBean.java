/*
 * Holds the credentials for a login request: the member id, the password and the current app
 * session id, each paired with a JSON key constant whose text matches the field name.
 */
package com.draleren.app.bean;

/**登录请求
  */
public class LoginRequestBean {
	
	public static final String KEY_MEMBERID="memberID";
	public static final String KEY_PASSWORD="password";
	public static final String KEY_APPSESSIONID="appSessionId";

	/**会员号*/
	private String memberID;
	/**用户密码*/
	private String password;
	/**app会话id*/
	private String appSessionId;
	public String getAppSessionId() {
		return appSessionId;
	}
	public String getMemberID() {
		return memberID;
	}
	public String getPassword() {
		return password;
	}
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}
	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	
}
