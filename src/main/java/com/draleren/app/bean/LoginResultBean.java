/*
 * Holds a login reply: personal and bank details as nested beans and a new session id, plus
 * BaseBean's result fields.
 */
package com.draleren.app.bean;

/** 登录结果
  */
public class LoginResultBean extends BaseBean{

	public static final String KEY_PERSONALINFO="personalInfo";
	public static final String KEY_BANKINFO="bankInfo";
	public static final String KEY_TRADINGINFO="tradingInfo";
	public static final String KEY_SESSIONID="sessionId";
	
	/**个人信息*/
	private PersonalInfoBean personalInfo;
	/**用户银行相关信息*/
	private BankInfoBean bankInfo;
	/**新的sessionId*/
	private String sessionId;
	
	public BankInfoBean getBankInfo() {
		return bankInfo;
	}
	public PersonalInfoBean getPersonalInfo() {
		return personalInfo;
	}
	/**
	 * Kept apart from the appSessionId accessors inherited from BaseBean.
	 */
	public String getSessionId() {
		return sessionId;
	}
	public void setBankInfo(BankInfoBean bankInfo) {
		this.bankInfo = bankInfo;
	}
	public void setPersonalInfo(PersonalInfoBean personalInfo) {
		this.personalInfo = personalInfo;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
}
