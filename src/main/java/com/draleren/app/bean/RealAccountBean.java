/*
 * Holds the details of a real-account application as one mutable record: identity, contact
 * handles, trading preferences, bank details, a safety question and answer, notification switches
 * and a verification code. Each field has a getter and setter, and each has a matching KEY_ string
 * constant that gives its external name. Nearly every string field starts as "" instead of null,
 * so a freshly built instance reads as empty rather than absent; appSessionId is the exception.
 * The class adds no validation, so whatever a caller sets is stored and later printed by toString
 * as is.
 */
package com.draleren.app.bean;

import java.io.Serializable;

public class RealAccountBean extends BaseBean implements Serializable {

	/**
	 * The explicit serialVersionUID keeps the serialized form stable while fields are added or
	 * removed, so changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -1095596704113476740L;

	/**
	 * Kept apart from the account-field keys because the session id is not part of the applicant's
	 * data, and it is the one field left without an empty-string default.
	 */
	public static final String KEY_APPSESSIONID = "appSessionId";

	/**
	 * These constants pair one-to-one with the fields below, but their spellings do not always
	 * match the field names, so any mapping must go through the constants and not through the
	 * field names.
	 */
	public static final String KEY_MEMBERID = "memberID";
	public static final String KEY_NAME = "name";
	public static final String KEY_GENDER = "gender";
	/**
	 * Pairs with the field region, not with a field called nationality.
	 */
	public static final String KEY_REGION = "nationality";
	/**
	 * Both certificate keys are abbreviated ("certType", "certNO") while the fields are
	 * certificateType and certificateNO.
	 */
	public static final String KEY_CERTIFICATETYPE = "certType";
	public static final String KEY_CERTIFICATENO = "certNO";
	public static final String KEY_PHONEAREACODE = "phoneAreaCode";
	public static final String KEY_PHONENO = "phoneNO";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_EMAIL = "email";
	public static final String KEY_SKYPE = "skype";
	public static final String KEY_MSN = "msn";
	public static final String KEY_QQ = "qq";
	public static final String KEY_WECHAT = "weChat";
	public static final String KEY_TRADEWAY = "tradeWay";
	public static final String KEY_TRADETYPE = "tradeType";
	public static final String KEY_TRADEAMOUNT = "tradeAmount";
	public static final String KEY_TRADECURRENCY = "tradeCurrency";
	/**
	 * The key is "bank" while the field it pairs with is bankId.
	 */
	public static final String KEY_BANKID = "bank";
	public static final String KEY_BANKNO = "bankNO";
	public static final String KEY_BANKBRANCHNAME = "bankBranchName";
	public static final String KEY_BANKHOLDER = "bankHolder";
	public static final String KEY_BANKPROVINCE = "bankProvince";
	public static final String KEY_BANKADDRESS = "bankAddress";
	public static final String KEY_RMCODE = "rmCode";
	public static final String KEY_SAFETYQUESTION = "safetyQuestion";
	public static final String KEY_SAFETYANSWER = "safetyAnswer";
	public static final String KEY_IFNEEDSERVICE = "ifNeedService";
	public static final String KEY_RECEIVINGMODE = "receivingMode";
	public static final String KEY_NOTIFYSMS = "notifySMS";
	public static final String KEY_WITHDRAWALSMS = "withdrawalSMS";
	public static final String KEY_IBNO = "ibNO";
	public static final String KEY_ACCOUNTTYPE = "accountType";
	public static final String KEY_REGISTEREDTYPE = "registeredType";
	public static final String KEY_REMARK = "remark";
	/**
	 * The key is the shortened "veriCode", paired with the field verificationCode.
	 */
	public static final String KEY_VERIFICATIONCODE = "veriCode";

	/**
	 * The two values receivingMode is compared against; receivingMode itself starts as "", which
	 * matches neither until a setter runs.
	 */
	public static final String RECEIVING_MODE_PHONE = "01";
	public static final String RECEIVING_MODE_EMAIL = "02";

	/**
	 * The only field with no initializer, so getAppSessionId returns null until setAppSessionId is
	 * called, while every other string getter returns "" at that point.
	 */
	private String appSessionId;

	/**
	 * The "" defaults mean callers can test isEmpty() on any of these without a null check, but
	 * only until a setter is passed null, because no setter substitutes a default.
	 */
	private String memberID = "";
	private String name = "";
	/**
	 * Preset to "01", so an applicant who never picks a gender is still stored with that code.
	 */
	private String gender = "01";
	private String region = "";
	private String certificateType = "";
	private String certificateNO = "";
	private String phoneAreaCode = "";
	private String phoneNO = "";
	private String address = "";
	private String email = "";
	private String skype = "";
	private String msn = "";
	private String qq = "";
	private String weChat = "";
	private String tradeWay = "";
	private String tradeType = "";
	/**
	 * The amount is kept as a String, so no numeric parsing or range check happens here; "abc" is
	 * stored as readily as "1000".
	 */
	private String tradeAmount = "";
	private String tradeCurrency = "";
	private String bankId = "";
	private String bankNO = "";
	private String bankBranchName = "";
	private String bankHolder = "";
	private String bankProvince = "";
	private String bankAddress = "";
	private String rmCode = "";
	private String safetyQuestion = "";
	private String safetyAnswer = "";
	/**
	 * All three boolean switches start as true, so the service and both SMS options are on unless
	 * a caller turns them off.
	 */
	private boolean ifNeedService = true;
	/**
	 * Left empty rather than preset to RECEIVING_MODE_PHONE or RECEIVING_MODE_EMAIL, so "not
	 * chosen" can be told apart from either mode.
	 */
	private String receivingMode = "";
	private boolean notifySMS = true;
	private boolean withdrawalSMS = true;
	private String ibNO = "";
	private String accountType = "";
	/**
	 * Preset to "01", like gender.
	 */
	private String registeredType = "01";
	private String remark = "";
	private String verificationCode = "";

	public String getAccountType() {
		return accountType;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Returns null on a new instance.
	 */
	public String getAppSessionId() {
		return appSessionId;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public String getBankBranchName() {
		return bankBranchName;
	}

	public String getBankHolder() {
		return bankHolder;
	}

	public String getBankId() {
		return bankId;
	}

	public String getBankNO() {
		return bankNO;
	}

	public String getBankProvince() {
		return bankProvince;
	}

	public String getCertificateNO() {
		return certificateNO;
	}

	public String getCertificateType() {
		return certificateType;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public String getIbNO() {
		return ibNO;
	}

	public String getMemberID() {
		return memberID;
	}

	public String getMsn() {
		return msn;
	}

	public String getName() {
		return name;
	}

	public String getPhoneAreaCode() {
		return phoneAreaCode;
	}

	public String getPhoneNO() {
		return phoneNO;
	}

	public String getQq() {
		return qq;
	}

	public String getReceivingMode() {
		return receivingMode;
	}

	public String getRegion() {
		return region;
	}

	public String getRegisteredType() {
		return registeredType;
	}

	public String getRemark() {
		return remark;
	}

	public String getRmCode() {
		return rmCode;
	}

	public String getSafetyAnswer() {
		return safetyAnswer;
	}

	public String getSafetyQuestion() {
		return safetyQuestion;
	}

	public String getSkype() {
		return skype;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public String getTradeCurrency() {
		return tradeCurrency;
	}

	public String getTradeType() {
		return tradeType;
	}

	public String getTradeWay() {
		return tradeWay;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public String getWeChat() {
		return weChat;
	}

	public boolean isIfNeedService() {
		return ifNeedService;
	}

	public boolean isNotifySMS() {
		return notifySMS;
	}

	public boolean isWithdrawalSMS() {
		return withdrawalSMS;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}

	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}

	public void setBankHolder(String bankHolder) {
		this.bankHolder = bankHolder;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankNO(String bankNO) {
		this.bankNO = bankNO;
	}

	public void setBankProvince(String bankProvince) {
		this.bankProvince = bankProvince;
	}

	public void setCertificateNO(String certificateNO) {
		this.certificateNO = certificateNO;
	}

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Stores any string, including null, which then replaces the "01" default.
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIbNO(String ibNO) {
		this.ibNO = ibNO;
	}

	public void setIfNeedService(boolean ifNeedService) {
		this.ifNeedService = ifNeedService;
	}

	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNotifySMS(boolean notifySMS) {
		this.notifySMS = notifySMS;
	}

	public void setPhoneAreaCode(String phoneAreaCode) {
		this.phoneAreaCode = phoneAreaCode;
	}

	public void setPhoneNO(String phoneNO) {
		this.phoneNO = phoneNO;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	/**
	 * No check against RECEIVING_MODE_PHONE or RECEIVING_MODE_EMAIL; a value such as "03" is
	 * stored unchanged.
	 */
	public void setReceivingMode(String receivingMode) {
		this.receivingMode = receivingMode;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRegisteredType(String registeredType) {
		this.registeredType = registeredType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRmCode(String rmCode) {
		this.rmCode = rmCode;
	}

	public void setSafetyAnswer(String safetyAnswer) {
		this.safetyAnswer = safetyAnswer;
	}

	public void setSafetyQuestion(String safetyQuestion) {
		this.safetyQuestion = safetyQuestion;
	}

	public void setSkype(String skype) {
		this.skype = skype;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public void setTradeCurrency(String tradeCurrency) {
		this.tradeCurrency = tradeCurrency;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public void setTradeWay(String tradeWay) {
		this.tradeWay = tradeWay;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public void setWeChat(String weChat) {
		this.weChat = weChat;
	}

	public void setWithdrawalSMS(boolean withdrawalSMS) {
		this.withdrawalSMS = withdrawalSMS;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order, including the certificate number, bank
		// number, safety answer and verification code, so the result carries all of them; a null
		// field appears as the text null, e.g. appSessionId=null on a new instance.
		return "RealAccountBean [appSessionId=" + appSessionId + ", memberID="
				+ memberID + ", name=" + name + ", gender=" + gender
				+ ", region=" + region + ", certificateType=" + certificateType
				+ ", certificateNO=" + certificateNO + ", phoneAreaCode="
				+ phoneAreaCode + ", phoneNO=" + phoneNO + ", address="
				+ address + ", email=" + email + ", skype=" + skype + ", msn="
				+ msn + ", qq=" + qq + ", weChat=" + weChat + ", tradeWay="
				+ tradeWay + ", tradeType=" + tradeType + ", tradeAmount="
				+ tradeAmount + ", tradeCurrency=" + tradeCurrency + ", bankId="
				+ bankId + ", bankNO=" + bankNO + ", bankBranchName="
				+ bankBranchName + ", bankHolder=" + bankHolder
				+ ", bankProvince=" + bankProvince + ", bankAddress="
				+ bankAddress + ", rmCode=" + rmCode + ", safetyQuestion="
				+ safetyQuestion + ", safetyAnswer=" + safetyAnswer
				+ ", ifNeedService=" + ifNeedService + ", receivingMode="
				+ receivingMode + ", notifySMS=" + notifySMS
				+ ", withdrawalSMS=" + withdrawalSMS + ", ibNO=" + ibNO
				+ ", accountType=" + accountType + ", registeredType="
				+ registeredType + ", remark=" + remark + ", verificationCode="
				+ verificationCode + "]";
	}

}
