/*
 * Carries an analysis result for one product on top of BaseBean's session and result fields: name,
 * id, type, date, ratings and two lists of indicator rows. Data1 holds support and resistance rows
 * and Data2 holds indicator advice rows, each filled one row at a time through addData1 and
 * addData2 or replaced whole by a setter. The getters return each list sorted by its rows' taxis
 * value. Two colour helpers turn the suggestion and technicalIndex texts into display colours.
 */
package com.draleren.app.bean;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AnalysisDataBean extends BaseBean {

	public static final String KEY_PRODUCTNAME = "productName";

	public static final String KEY_PRODUCTID = "productId";

	public static final String KEY_TYPE = "type";

	public static final String KEY_DATE = "date";

	public static final String KEY_DATA1 = "Data1";

	public static final String KEY_DATA2 = "Data2";

	public static final String KEY_TECHNICALINDEX = "technicalIndex";

	public static final String KEY_SUGGESTION = "suggestion";

	public static final String KEY_EXPONENTIALMOVINGAVERAGE = "exponentialMovingAverage";

	public static final String KEY_ID = "id";

	public static final String KEY_DATA = "data";

	/**
	 * The four values named for the type field; nothing in this class checks type against them.
	 */
	public static final int TYPE5 = 5;

	public static final int TYPE15 = 15;

	public static final int TYPE30 = 30;

	public static final int TYPE60 = 60;

	private String productName;

	private int productId;

	private int type;

	private String date;

	/**
	 * Created lazily by addData1, so it stays null until addData1 or setData1 is called.
	 */
	private ArrayList<AnalysisSupportIndicatorBean> Data1;

	
	private ArrayList<AnalysisIndicatorAdviceBean> Data2;
	

	private String technicalIndex;

	private String suggestion;

	private String exponentialMovingAverage;

	private int id;

	
	
	/**
	 * Appends in arrival order; the taxis ordering is applied only when getData1 reads the list.
	 */
	public void addData1(AnalysisSupportIndicatorBean data){
		if(Data1==null){
			Data1 = new ArrayList<AnalysisSupportIndicatorBean>();
		}
		Data1.add(data);
	}
	
	public void addData2(AnalysisIndicatorAdviceBean data){
		if(Data2 ==null){
			Data2 = new ArrayList<AnalysisIndicatorAdviceBean>();
		}
		Data2.add(data);
	}
	
	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	/**
	 * Sorts the stored list in place on every call and returns that same list, so callers share
	 * the sorted order. Data1 must be non-null, because Collections.sort cannot sort a null list.
	 */
	public ArrayList<AnalysisSupportIndicatorBean> getData1() {
		Collections.sort(Data1,new Comparator<AnalysisSupportIndicatorBean>() {
			@Override
			public int compare(AnalysisSupportIndicatorBean obj1,
					AnalysisSupportIndicatorBean obj2) {
				// Ascending by taxis through subtraction: taxis 3 against 1 gives 2, so the row
				// with taxis 1 comes first.
				return obj1.getTaxis()-obj2.getTaxis();
			}
			
		});
		return Data1;
	}

	public void setData1(ArrayList<AnalysisSupportIndicatorBean> data1) {
		Data1 = data1;
	}
	
	/**
	 * Same in-place ascending taxis sort as getData1, applied to Data2, which must also be
	 * non-null.
	 */
	public ArrayList<AnalysisIndicatorAdviceBean> getData2() {
		Collections.sort(Data2, new Comparator<AnalysisIndicatorAdviceBean>() {
			@Override
			public int compare(AnalysisIndicatorAdviceBean obj1,
					AnalysisIndicatorAdviceBean obj2) {
				return obj1.getTaxis()-obj2.getTaxis();
			}
			
		});
		
		return Data2;
	}

	public void setData2(ArrayList<AnalysisIndicatorAdviceBean> data2) {
		Data2 = data2;
	}

	public String getTechnicalIndex() {
		return technicalIndex;
	}

	public void setTechnicalIndex(String technicalIndex) {
		this.technicalIndex = technicalIndex;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public String getExponentialMovingAverage() {
		return exponentialMovingAverage;
	}

	public void setExponentialMovingAverage(String exponentialMovingAverage) {
		this.exponentialMovingAverage = exponentialMovingAverage;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * "正面" gives pure red, "中性" gives rgb(171,139,56), and any other text, including null, falls
	 * through to green. Calling equals on the literal keeps a null suggestion from throwing.
	 */
	public int getSuggestionColor() {
		if ("正面".equals(suggestion)) {
			return Color.rgb(255, 0, 0);
		} else if ("中性".equals(suggestion)) {
			return Color.rgb(171, 139, 56);
		} else {
			return Color.rgb(3, 174, 2);
		}
	}

	/**
	 * Same three-way colour mapping as getSuggestionColor, applied to technicalIndex instead.
	 */
	public int getTechnicalIndexColor() {
		if ("正面".equals(technicalIndex)) {
			return Color.rgb(255, 0, 0);
		} else if ("中性".equals(technicalIndex)) {
			return Color.rgb(171, 139, 56);
		} else {
			return Color.rgb(3, 174, 2);
		}
	}
}
