/*
 * Holds a member's personal details and fills them from a JSON object in parseData. Every field is
 * a string copied from the key named by the matching KEY_ constant, e.g. certificateType from
 * certType and certificateTypeNO from certNo.
 */
package com.draleren.app.bean;

import com.draleren.app.util.AppLog;

import org.json.JSONObject;

/** 个人信息bean
  */
public class PersonalInfoBean {

	/**
	 * Key lookups are case-sensitive, so a reply that sends phoneNo instead of phoneNO leaves
	 * phoneNO empty.
	 */
	public static final String KEY_MEMBERID="memberID";
	public static final String KEY_NAME="name";
	public static final String KEY_PHONENO="phoneNO";
	public static final String KEY_QQ="qq";
	public static final String KEY_WECHAT="weChat";
	public static final String KEY_EMAIL="email";
	public static final String KEY_CERTIFICATETYPE="certType";
	public static final String KEY_CERTIFICATETYPENO="certNo";
	public static final String KEY_ADDRESS="address";
	public static final String KEY_GENDER="gender";

	private String memberID;
	/**姓名*/
	private String name;
	private String phoneNO;
	private String qq;
	private String weChat;
	private String email;
	/**证件类型*/
	private String certificateType;
	/**证件号码*/
	private String certificateTypeNO;
	private String address;
	/**性别*/
	private String gender;
	public String getAddress() {
		return address;
	}
	public String getCertificateType() {
		return certificateType;
	}
	public String getCertificateTypeNO() {
		return certificateTypeNO;
	}
	public String getEmail() {
		return email;
	}
	public String getGender() {
		return gender;
	}
	public String getMemberID() {
		return memberID;
	}
	public String getName() {
		return name;
	}
	public String getPhoneNO() {
		return phoneNO;
	}
	public String getQq() {
		return qq;
	}
	public String getWeChat() {
		return weChat;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}
	public void setCertificateTypeNO(String certificateTypeNO) {
		this.certificateTypeNO = certificateTypeNO;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoneNO(String phoneNO) {
		this.phoneNO = phoneNO;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setWeChat(String weChat) {
		this.weChat = weChat;
	}
	
	/**
	 * Returns null for a null argument or when copying throws. Otherwise every field is set, and
	 * any key that is absent reads as an empty string through optString.
	 */
	public static PersonalInfoBean parseData(JSONObject jsonObject){
		PersonalInfoBean resultBean = null;
		if(jsonObject!=null){
			try{
				// 全部解析成功后才赋给结果，解析失败时返回null
				PersonalInfoBean parsedBean = new PersonalInfoBean();
				parsedBean.setAddress(jsonObject.optString(KEY_ADDRESS));
				parsedBean.setCertificateType(jsonObject.optString(KEY_CERTIFICATETYPE));
				parsedBean.setCertificateTypeNO(jsonObject.optString(KEY_CERTIFICATETYPENO));
				parsedBean.setEmail(jsonObject.optString(KEY_EMAIL));
				parsedBean.setGender(jsonObject.optString(KEY_GENDER));
				parsedBean.setMemberID(jsonObject.optString(KEY_MEMBERID));
				parsedBean.setName(jsonObject.optString(KEY_NAME));
				parsedBean.setPhoneNO(jsonObject.optString(KEY_PHONENO));
				parsedBean.setQq(jsonObject.optString(KEY_QQ));
				parsedBean.setWeChat(jsonObject.optString(KEY_WECHAT));
				resultBean = parsedBean;
			}catch(Exception e){
				// The exception is only logged; the caller sees the null result.
				AppLog.log("---PersonalInfoBean parseData:"
						+ e.toString());
			}
		}
		return resultBean;
	}
}
