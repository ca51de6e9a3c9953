/*
 * Holds one trade record, with buy/sell side, date, lot, price, product name, trading number and
 * order number, all stored as strings. parseData fills it from a JSON object using the KEY_
 * constants, and instances are collected by TrandingQueryResultBean.
 */
package com.draleren.app.bean;

import com.draleren.app.util.AppLog;

import java.io.Serializable;

import org.json.JSONObject;

public class TrandingBean implements Serializable {

	/**
	 * Set by hand to 100, so the serialized form stays the same until someone changes this number.
	 */
	private static final long serialVersionUID = 100L;

	public static final String KEY_BUYSELL = "buySell";
	public static final String KEY_DATE = "date";
	public static final String KEY_LOT = "lot";
	public static final String KEY_PRICE = "price";
	public static final String KEY_PRODUCTNAME = "productName";
	public static final String KEY_TRADINGNO = "tradingNO";
	public static final String KEY_ORDERNO = "orderNO";

	/**
	 * Lot and price are strings like every other field, so "0.10" keeps its trailing zero and no
	 * arithmetic or rounding happens in this class.
	 */
	private String buySell;
	private String date;
	private String lot;
	private String price;
	private String productName;
	private String tradingNO;
	private String orderNO;

	/**
	 * A null object returns null; a present object always yields a bean because optString returns
	 * "" for a missing key, so {"lot":"1"} gives lot "1" and every other field "".
	 */
	public static TrandingBean parseData(JSONObject tradingJSON) {
		if (tradingJSON != null) {
			try {
				TrandingBean tradingBean = new TrandingBean();
				tradingBean.setBuySell(tradingJSON.optString(KEY_BUYSELL));
				tradingBean.setDate(tradingJSON.optString(KEY_DATE));
				tradingBean.setLot(tradingJSON.optString(KEY_LOT));
				tradingBean.setPrice(tradingJSON.optString(KEY_PRICE));
				tradingBean.setProductName(tradingJSON
						.optString(KEY_PRODUCTNAME));
				tradingBean.setTradingNO(tradingJSON.optString(KEY_TRADINGNO));
				tradingBean.setOrderNO(tradingJSON.optString(KEY_ORDERNO));
				return tradingBean;
			} catch (Exception e) {
				AppLog.log("---TrandingBean parseData" + e.toString());
				return null;
			}
		} else {
			return null;
		}
	}

	public String getBuySell() {
		return buySell;
	}

	public String getDate() {
		return date;
	}

	public String getLot() {
		return lot;
	}

	public String getOrderNO() {
		return orderNO;
	}

	public String getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}

	public String getTradingNO() {
		return tradingNO;
	}

	public void setBuySell(String buySell) {
		this.buySell = buySell;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTradingNO(String tradingNO) {
		this.tradingNO = tradingNO;
	}

}
