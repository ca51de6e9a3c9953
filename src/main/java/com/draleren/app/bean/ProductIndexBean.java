package com.draleren.app.bean;

import java.util.List;

/**
 * Three indicator series, each entry pairing a DateTime with its values. toString prints each list
 * through its elements' toString, and a null list as "null".
 */
public class ProductIndexBean {

	private List<ProductIndexBean$KDJBean> KDJ;
	private List<ProductIndexBean$MACDBean> MACD;
	private List<ProductIndexBean$RSIBean> RSI;

	public List<ProductIndexBean$KDJBean> getKDJ() {
		return KDJ;
	}

	public void setKDJ(List<ProductIndexBean$KDJBean> KDJ) {
		this.KDJ = KDJ;
	}

	public List<ProductIndexBean$MACDBean> getMACD() {
		return MACD;
	}

	public void setMACD(List<ProductIndexBean$MACDBean> MACD) {
		this.MACD = MACD;
	}

	public List<ProductIndexBean$RSIBean> getRSI() {
		return RSI;
	}

	public void setRSI(List<ProductIndexBean$RSIBean> RSI) {
		this.RSI = RSI;
	}

	@Override
	public String toString() {
		return "ProductIndexBean [KDJ=" + KDJ + ", MACD=" + MACD + ", RSI="
				+ RSI + "]";
	}

}
