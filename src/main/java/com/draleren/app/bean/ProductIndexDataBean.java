/*
 * Carries a realtime quote request and its reply. The caller lists product ids with addProduct and
 * picks a type, and the reply's per-product beans are stored by id in a Hashtable.
 */
package com.draleren.app.bean;

import java.util.ArrayList;
import java.util.Hashtable;

/** 商品实时数据
  */
public class ProductIndexDataBean extends BaseBean {
	
	public static final String KEY_APPSESSIONID="appSessionId";
	/**
	 * KEY_PRODUCTID is the list key productArray, and KEY_PRODUCTID2 is the single-id key
	 * productId.
	 */
	public static final String KEY_PRODUCTID="productArray";
	public static final String KEY_PRODUCTID2="productId";
	public static final String KEY_TYPE="type";
	/**实时行情图表数据*/
	public static final String KEY_DATA2="data2";
	public static final String KEY_DATA="data";
	/**实时行情*/
	public static final int TYPE_REAL=0;
	/**小时*/
	public static final int TYPE_HOUR=1;
	/**日*/
	public static final int TYPE_DAY=2;
	/**周*/
	public static final int TYPE_WEEK=3;
	
	/**产品实时数据*/
	private Hashtable<String, ProductIndexInfoBean> data;
	/**商品id列表*/
	private ArrayList<Integer> productArray=new ArrayList<Integer>();
	/** app会话id*/
	private String appSessionId;
	/**类型*/
	private int type=TYPE_REAL;
	
	public Hashtable<String, ProductIndexInfoBean> getData() {
		return data;
	}
	public ArrayList<Integer> getProductArray() {
		return productArray;
	}
	@Override
	public String getAppSessionId() {
		return appSessionId;
	}
	public void setData(Hashtable<String, ProductIndexInfoBean> data) {
		this.data = data;
	}
	public void setProductArray(ArrayList<Integer> productArray) {
		this.productArray = productArray;
	}
	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Keys each bean by its id as text, e.g. id 12 is stored under "12", so a later bean with the
	 * same id replaces the earlier one. The table is created on the first add.
	 */
	public void addProductIndexInfoBean(ProductIndexInfoBean productIndexInfoBean){
		if(data==null){
			data = new Hashtable<String, ProductIndexInfoBean>();
		}
		data.put(String.valueOf(productIndexInfoBean.getId()),productIndexInfoBean);
	}
	/**
	 * The int is boxed to Integer, and duplicates are kept, so adding 5 twice lists 5 twice.
	 */
	public void addProduct(int productId){
		productArray.add(productId);
	}
	@Override
	public String toString() {
		return "ProductIndexDataBean [productArray=" + productArray
				+ ", appSessionId=" + appSessionId
				+ ", data=" + data + ", type=" + type
				+ "]";
	}
	
}
