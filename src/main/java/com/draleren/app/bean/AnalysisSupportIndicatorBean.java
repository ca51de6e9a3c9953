/*
 * Holds one row of pivot, support and resistance values with its formula, plus a taxis sort key,
 * all kept as strings except taxis. parseData copies each field from a JSON object by its KEY_
 * constant. AnalysisDataBean keeps these rows in Data1 and returns them ordered by taxis.
 */
package com.draleren.app.bean;

import org.json.JSONObject;

public class AnalysisSupportIndicatorBean {

	public static final String KEY_FORMULA = "formula";

	public static final String KEY_PIVOT = "pivot";

	public static final String KEY_RESISTANCE1 = "resistance1";

	public static final String KEY_RESISTANCE2 = "resistance2";

	public static final String KEY_RESISTANCE3 = "resistance3";

	public static final String KEY_SUPPORT1 = "support1";

	public static final String KEY_SUPPORT2 = "support2";

	public static final String KEY_SUPPORT3 = "support3";

	public static final String KEY_TAXIS = "taxis";

	/**
	 * The price values below are kept as the text the JSON gave, with no numeric parsing or
	 * validation.
	 */
	private String formula;

	private String pivot;

	private String resistance1;

	private String resistance2;

	private String resistance3;

	private String support1;

	private String support2;

	private String support3;

	/**
	 * Sort key only: AnalysisDataBean.getData1 orders rows by ascending taxis, and equal keys keep
	 * their relative order because Collections.sort is stable.
	 */
	private int taxis;

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getPivot() {
		return pivot;
	}

	public void setPivot(String pivot) {
		this.pivot = pivot;
	}

	public String getResistance1() {
		return resistance1;
	}

	public void setResistance1(String resistance1) {
		this.resistance1 = resistance1;
	}

	public String getResistance2() {
		return resistance2;
	}

	public void setResistance2(String resistance2) {
		this.resistance2 = resistance2;
	}

	public String getResistance3() {
		return resistance3;
	}

	public void setResistance3(String resistance3) {
		this.resistance3 = resistance3;
	}

	public String getSupport1() {
		return support1;
	}

	public void setSupport1(String support1) {
		this.support1 = support1;
	}

	public String getSupport2() {
		return support2;
	}

	public void setSupport2(String support2) {
		this.support2 = support2;
	}

	public String getSupport3() {
		return support3;
	}

	public void setSupport3(String support3) {
		this.support3 = support3;
	}

	public int getTaxis() {
		return taxis;
	}

	public void setTaxis(int taxis) {
		this.taxis = taxis;
	}

	/**
	 * Builds a bean from the given JSON object, or returns null for a null object.
	 */
	public static AnalysisSupportIndicatorBean parseData(JSONObject jsonObject) {
		AnalysisSupportIndicatorBean bean = null;
		// Early return for null input, so a caller must null-check the result before using it.
		if (jsonObject == null) {
			return bean;
		}
		bean = new AnalysisSupportIndicatorBean();
		// Each optString returns an empty string when its key is missing, so every string field
		// ends up non-null. A row with only "pivot" set has the other six strings empty.
		bean.setFormula(jsonObject.optString(KEY_FORMULA));
		bean.setPivot(jsonObject.optString(KEY_PIVOT));
		bean.setResistance1(jsonObject.optString(KEY_RESISTANCE1));
		bean.setResistance2(jsonObject.optString(KEY_RESISTANCE2));
		bean.setResistance3(jsonObject.optString(KEY_RESISTANCE3));
		bean.setSupport1(jsonObject.optString(KEY_SUPPORT1));
		bean.setSupport2(jsonObject.optString(KEY_SUPPORT2));
		bean.setSupport3(jsonObject.optString(KEY_SUPPORT3));
		// A missing or non-numeric taxis becomes 0, which sorts ahead of any row with a positive
		// taxis.
		bean.setTaxis(jsonObject.optInt(KEY_TAXIS));

		return bean;
	}

}
