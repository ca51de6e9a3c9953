/*
 * Collects the finance calendar rows for one date together with the session id, appending rows in
 * arrival order to a list created on first use.
 */
package com.draleren.app.bean;

import java.util.LinkedList;

/** 财经日历数据
  */
public class FinanceCalendarDataBean extends BaseBean {

	public static final String KEY_RESULTDATA="data";
	public static final String KEY_APPSESSIONID="appSessionId";
	public static final String KEY_DATE="date";
	/** app 运行session id*/
	private String appSessionId;
	/** 日期*/
	private String date;
	/**财经日历数据*/
	private LinkedList<FinanceCalendarBean> resultData;
	/**
	 * Overrides the BaseBean accessor, so the session id is read from this class's own field.
	 */
	@Override
	public String getAppSessionId() {
		return appSessionId;
	}
	public String getDate() {
		return date;
	}
	public LinkedList<FinanceCalendarBean> getResultData() {
		return resultData;
	}
	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setResultData(LinkedList<FinanceCalendarBean> resultData) {
		this.resultData = resultData;
	}
	
	/**
	 * Creates the list on the first add, so getResultData returns null until a row is added or a
	 * list is set.
	 */
	public void addFinanceCalendarBean(FinanceCalendarBean financeCalendarBean){
		if(resultData==null){
			resultData = new LinkedList<FinanceCalendarBean>();
		}
		resultData.add(financeCalendarBean);
	}
	
	
}
