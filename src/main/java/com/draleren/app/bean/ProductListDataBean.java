/*
 * Collects product list entries and the session id for one reply, appending entries to a list
 * created on first add, with a toString that prints both.
 */
package com.draleren.app.bean;

import java.util.ArrayList;

/** 商品列表数据
  */
public class ProductListDataBean extends BaseBean {
	public static final String KEY_APPSESSIONID="appSessionId";
	public static final String KEY_DATA="data";
	public static final String KEY_DATA2="data2";
	
	/** app会话id*/
	private String appSessionId;
	/** 商品列表信息*/
	private ArrayList<ProductBean> data;
	@Override
	public String getAppSessionId() {
		return appSessionId;
	}
	public ArrayList<ProductBean> getData() {
		return data;
	}
	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}
	public void setData(ArrayList<ProductBean> data) {
		this.data = data;
	}
	/**
	 * getData returns null until the first add or a setData call.
	 */
	public void addProductBean(ProductBean productBean){
		if(data==null){
			data = new ArrayList<ProductBean>();
		}
		data.add(productBean);
	}
	@Override
	public String toString() {
		return "ProductListDataBean [appSessionId=" + appSessionId
				+ ", data=" + data + "]";
	}
	
}
