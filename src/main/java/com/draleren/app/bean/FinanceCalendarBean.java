/*
 * Holds one row of the finance calendar, built from a JSON object by parseData. Each field is
 * copied from the key named by the matching KEY_ constant, and importance is compared against the
 * three IMPORTANCE_ codes.
 */
package com.draleren.app.bean;

import com.draleren.app.util.AppLog;

import org.json.JSONObject;

/** 财经日历bean
  */
public class FinanceCalendarBean {
	/**
	 * These codes are compared with the raw optInt value, so an absent or non-numeric importance
	 * gives 0, which matches none of them.
	 */
	public static final int IMPORTANCE_HIGH=100;
	public static final int IMPORTANCE_MIDLE=101;
	public static final int IMPORTANCE_LOW=102;
	
	/**
	 * JSON keys read by parseData; each field takes the value of its key, e.g. beforeValue comes
	 * from forcastValue and reportedValues comes from publishedValue.
	 */
	public static final String KEY_IMPORTANCE="importance";
	public static final String KEY_INDICATORSNAME="indicatorName";
	public static final String KEY_BEFOREVALUE="forcastValue";
	public static final String KEY_PREDICTIVEVALUE="predictedValue";
	public static final String KEY_REPORTEDVALUES="publishedValue";
	public static final String KEY_TIME="time";
	public static final String KEY_NATIONALITY="nationality";

	/**重要性
	 * 高-100,中-101,低-102*/
	private int importance;
	/**指标名称*/
	private String indicatorsName;
	/**前值*/
	private String beforeValue;
	/**预测值*/
	private String predictiveValue;
	/**公布值*/
	private String reportedValues;
	/**发布时间*/
	private String time;
	/**国家*/
	private String nationality;
	
	/**
	 * Returns null only for a null argument; otherwise it returns a bean in which absent string
	 * keys read as empty strings. The bean is assigned before the try, so a failure partway
	 * through is logged and still returns a partly filled bean.
	 */
	public static FinanceCalendarBean parseData(JSONObject jsonObject){
		FinanceCalendarBean resultBean = null;
		if(jsonObject!=null){
			try{
				resultBean = new FinanceCalendarBean();
				resultBean.setBeforeValue(jsonObject.optString(KEY_BEFOREVALUE));
				resultBean.setImportance(jsonObject.optInt(KEY_IMPORTANCE));
				resultBean.setIndicatorsName(jsonObject.optString(KEY_INDICATORSNAME));
				resultBean.setPredictiveValue(jsonObject.optString(KEY_PREDICTIVEVALUE));
				resultBean.setReportedValues(jsonObject.optString(KEY_REPORTEDVALUES));
				resultBean.setTime(jsonObject.optString(KEY_TIME));
				resultBean.setNationality(jsonObject.optString(KEY_NATIONALITY));
			}catch(Exception e){
				AppLog.log("---FinanceCalendarBean parseData:"
						+ e.toString());
			}
		}
		return resultBean;
	}

	public String getBeforeValue() {
		return beforeValue;
	}

	public int getImportance() {
		return importance;
	}

	public String getIndicatorsName() {
		return indicatorsName;
	}

	public String getNationality() {
		return nationality;
	}

	public String getPredictiveValue() {
		return predictiveValue;
	}

	public String getReportedValues() {
		return reportedValues;
	}

	public String getTime() {
		return time;
	}

	public void setBeforeValue(String beforeValue) {
		this.beforeValue = beforeValue;
	}

	public void setImportance(int importance) {
		this.importance = importance;
	}

	public void setIndicatorsName(String indicatorsName) {
		this.indicatorsName = indicatorsName;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setPredictiveValue(String predictiveValue) {
		this.predictiveValue = predictiveValue;
	}

	public void setReportedValues(String reportedValues) {
		this.reportedValues = reportedValues;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	
	
}
