/*
 * Holds one indicator advice row: indicator, its data, its name, a suggestion text and a taxis
 * sort key. parseData builds it from a JSON object, and getSuggestionColor turns the suggestion
 * text into a display colour. AnalysisDataBean keeps these rows in Data2 and sorts them by taxis.
 */
package com.draleren.app.bean;

import android.graphics.Color;

import org.json.JSONObject;

public class AnalysisIndicatorAdviceBean {

	public static final String KEY_INDICATOR = "indicator";

	public static final String KEY_INDICATORDATA = "indicatorData";

	public static final String KEY_INDICATORNAME = "indicatorName";

	public static final String KEY_SUGGESTTION = "suggestion";

	public static final String KEY_TAXIS = "taxis";

	private String indicator;

	private String indicatorData;

	private String indicatorName;

	/**
	 * Filled from the JSON key "suggestion" (KEY_SUGGESTTION) despite the spelling of the field.
	 */
	private String suggesttion;

	private int taxis;

	/**
	 * Returns null only for a null jsonObject. Otherwise every field is set, with empty strings
	 * for missing text keys and 0 for a missing or non-numeric taxis. There is no try/catch, so
	 * anything thrown by a getter propagates to the caller.
	 */
	public static AnalysisIndicatorAdviceBean parseData(JSONObject jsonObject){

		AnalysisIndicatorAdviceBean bean =null;

		if (jsonObject != null) {
			bean = new AnalysisIndicatorAdviceBean();

			bean.setIndicator( jsonObject.optString(KEY_INDICATOR));

			bean.setIndicatorData( jsonObject.optString(KEY_INDICATORDATA));

			bean.setIndicatorName( jsonObject.optString(KEY_INDICATORNAME));
			
			bean.setSuggesttion(jsonObject.optString(KEY_SUGGESTTION));

			bean.setTaxis(jsonObject.optInt(KEY_TAXIS));
		}
		return bean;
		
	}

	public String getIndicator() {
		return indicator;
	}

	public void setIndicator(String indicator) {
		this.indicator = indicator;
	}

	public String getIndicatorData() {
		return indicatorData;
	}

	public void setIndicatorData(String indicatorData) {
		this.indicatorData = indicatorData;
	}

	public String getIndicatorName() {
		return indicatorName;
	}

	public void setIndicatorName(String indicatorName) {
		this.indicatorName = indicatorName;
	}
	
	/**
	 * "正面" maps to red, "中性" to rgb(171,139,56), and anything else, including null or the empty
	 * string that parseData stores for a missing key, maps to green.
	 */
	public int getSuggestionColor() {
		if ("正面".equals(suggesttion)) {
			return Color.rgb(255, 0, 0);
		} else if ("中性".equals(suggesttion)) {
			return Color.rgb(171, 139, 56);
		} else {
			return Color.rgb(3, 174, 2);
		}
	}

	public String getSuggesttion() {
		return suggesttion;
	}

	public void setSuggesttion(String suggesttion) {
		this.suggesttion = suggesttion;
	}

	public int getTaxis() {
		return taxis;
	}

	public void setTaxis(int taxis) {
		this.taxis = taxis;
	}

}
