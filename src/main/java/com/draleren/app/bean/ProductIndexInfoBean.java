/*
 * Represents one product's quote: id, name, price, change, range, daily high and low, buy and sell
 * prices, and two icon addresses. Values are strings and start with placeholder defaults such as
 * "00.00", which a bean keeps until a setter replaces them. parseData fills every field from JSON.
 * The class is Serializable, so a bean can be passed whole wherever Java serialization is used.
 */
package com.draleren.app.bean;

import java.io.Serializable;

import org.json.JSONObject;

/** 商品实体
  */
public class ProductIndexInfoBean implements Serializable{

	
	/**
	 * A fixed serial version keeps previously serialized beans readable while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -4893778115175583205L;
	public static final String KEY_BUY="buy";
	public static final String KEY_CHANGE="change";
	public static final String KEY_HIGH="high";
	public static final String KEY_ID="id";
	public static final String KEY_LOW="low";
	public static final String KEY_NAME="name";
	public static final String KEY_PRICE="price";
	public static final String KEY_URL="url";
	public static final String KEY_RANGE="range";
	/**
	 * KEY_SALE is the JSON key "sell", which fills the sale field.
	 */
	public static final String KEY_SALE="sell";
	public static final String KEY_IMGURL="imgUrl";
	
	/**商品id*/
	private int id;
	/**商品名称*/
	private String name="---";
	/**商品价格*/
	private String price="00.00";
	/**涨跌*/
	private String change="+00.00";
	/**涨跌幅度*/
	private String range="+00.00";
	/**日高*/
	private String high="00.00";
	/**日低*/
	private String low="00.00";
	/**买入*/
	private String buy="00.00";
	/**卖出*/
	private String sale="00.00";
	/**商品行情列表中图标*/
	private String url;
	/**商品详情中的图标*/
	private String imgUrl;
	public String getBuy() {
		return buy;
	}
	public String getChange() {
		return change;
	}
	public String getHigh() {
		return high;
	}
	public int getId() {
		return id;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public String getLow() {
		return low;
	}
	public String getName() {
		return name;
	}
	public String getPrice() {
		return price;
	}
	public String getRange() {
		return range;
	}
	public String getSale() {
		return sale;
	}
	public String getUrl() {
		return url;
	}
	public void setBuy(String buy) {
		this.buy = buy;
	}
	public void setChange(String change) {
		this.change = change;
	}
	public void setHigh(String high) {
		this.high = high;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setLow(String low) {
		this.low = low;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRange(String range) {
		this.range = range;
	}
	
	public void setSale(String sale) {
		this.sale = sale;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Every setter is called with an optString or optInt result, so a missing key replaces the
	 * placeholder default with an empty string, or with 0 for id. The defaults therefore apply
	 * only to beans created with new and never parsed. There is no try block here, and null input
	 * gives null.
	 */
	public static ProductIndexInfoBean parseData(JSONObject jsonObject){
		ProductIndexInfoBean resultBean = null;
		if(jsonObject!=null){
			resultBean = new ProductIndexInfoBean();
			resultBean.setBuy(jsonObject.optString(KEY_BUY));
			resultBean.setChange(jsonObject.optString(KEY_CHANGE));
			resultBean.setHigh(jsonObject.optString(KEY_HIGH));
			resultBean.setId(jsonObject.optInt(KEY_ID));
			resultBean.setLow(jsonObject.optString(KEY_LOW));
			resultBean.setName(jsonObject.optString(KEY_NAME));
			resultBean.setPrice(jsonObject.optString(KEY_PRICE));
			resultBean.setRange(jsonObject.optString(KEY_RANGE));
			resultBean.setSale(jsonObject.optString(KEY_SALE));
			resultBean.setUrl(jsonObject.optString(KEY_URL));
			resultBean.setImgUrl(jsonObject.optString(KEY_IMGURL));
		}
		return resultBean;
	}
	@Override
	public String toString() {
		return "ProductIndexInfoBean [id=" + id + ", name=" + name + ", price="
				+ price + ", change=" + change + ", range=" + range + ", high="
				+ high + ", low=" + low + ", buy=" + buy + ", sale=" + sale
				+ ", url=" + url + ", imgUrl=" + imgUrl + "]";
	}
	
}
