package com.draleren.app.bean;

/**
 * MACD and signal values for one point, both held as strings.
 */
public class ProductIndexBean$MACDBean$ValueBeanX {

	private String Macd;
	private String Signal;

	public String getMacd() {
		return Macd;
	}

	public void setMacd(String Macd) {
		this.Macd = Macd;
	}

	public String getSignal() {
		return Signal;
	}

	public void setSignal(String Signal) {
		this.Signal = Signal;
	}

	@Override
	public String toString() {
		return "ValueBeanX [Macd=" + Macd + ", Signal=" + Signal + "]";
	}

}
