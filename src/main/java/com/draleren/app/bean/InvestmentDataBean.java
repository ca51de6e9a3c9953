/*
 * Holds one batch of advisory content items, the testOperate and testValue codes, and the number
 * of items loaded per request.
 */
package com.draleren.app.bean;

import java.util.ArrayList;

/** 投顾咨询(max)数据
  */
public class InvestmentDataBean extends BaseBean {
	//内容
	public static final String KEY_DATA="data";
	//操作代码
	public static final String KEY_TESTOPERATE="testOperate";
	//Max版本号
	public static final String KEY_TESTVALUE="testValue";
	//后台一次返回数量
	public static final String KEY_CONTENTNUM="contentNum";
	
	/**
	 * Both values are stored and returned unchanged; nothing in this class interprets them.
	 */
	private int testOperate;
	private int testValue;
	/**每次加载数据的数量*/
	private int contentNum=50;
	/** 资讯数据*/
	private ArrayList<InvestmentBean> data;
	/**
	 * Returns 50 unless setContentNum has been called.
	 */
	public int getContentNum() {
		return contentNum;
	}
	public ArrayList<InvestmentBean> getData() {
		return data;
	}
	public int getTestOperate() {
		return testOperate;
	}
	public int getTestValue() {
		return testValue;
	}
	public void setContentNum(int contentNum) {
		this.contentNum = contentNum;
	}
	public void setData(ArrayList<InvestmentBean> data) {
		this.data = data;
	}
	public void setTestOperate(int testOperate) {
		this.testOperate = testOperate;
	}
	public void setTestValue(int testValue) {
		this.testValue = testValue;
	}
	
	/**
	 * Creates the list on the first add, so getData returns null until an item is added or a list
	 * is set.
	 */
	public void addInvestmentBean(InvestmentBean investmentBean){
		if(data==null){
			data = new ArrayList<InvestmentBean>();
		}
		data.add(investmentBean);
	}
}
