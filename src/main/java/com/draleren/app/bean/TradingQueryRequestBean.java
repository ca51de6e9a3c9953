/*
 * Carries the filters of a trading query: session, member, product, trading number and a start and
 * end time. It does not extend BaseBean, and apart from setStartTime its setters only store
 * values.
 */
package com.draleren.app.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TradingQueryRequestBean {

	public static final String KEY_APPSESSIONID = "appSessionId";
	public static final String KEY_MEMBERID = "memberID";
	public static final String KEY_PRODUCT = "productID";
	public static final String KEY_TRADINGNO = "tradingNO";
	public static final String KEY_STARTTIME = "startTime";
	public static final String KEY_ENDTIME = "endTime";

	/**
	 * Defaults to 0 because it is an int, so an unset product cannot be told apart from a product
	 * whose id is 0.
	 */
	private int productID;
	/**
	 * The string filters default to "" rather than null.
	 */
	private String tradingNO = "";
	private String startTime = "";
	private String endTime = "";

	private String appSessionId = "";
	private String memberID = "";

	public String getAppSessionId() {
		return appSessionId;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getMemberID() {
		return memberID;
	}

	public int getProductID() {
		return productID;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getTradingNO() {
		return tradingNO;
	}

	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}

	/**
	 * Unlike setStartTime, no format check is made here.
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}

	public void setProductID(int productID) {
		this.productID = productID;
	}

	public void setStartTime(String startTime) {
		// The value is stored before the format check, so a malformed start time such as "abc" is
		// still kept and only a stack trace shows the problem; a null argument makes parse throw
		// NullPointerException, which this catch does not handle.
		this.startTime = startTime;
		try {
			// The parsed date is unused; a malformed value only gets its stack trace printed.
			new SimpleDateFormat("yyyy-MM-dd").parse(startTime).toString();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public void setTradingNO(String tradingNO) {
		this.tradingNO = tradingNO;
	}

}
