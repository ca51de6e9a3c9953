package com.draleren.app.bean;

/**
 * One MACD point, shaped like the KDJ and RSI entries and differing only in the Value type.
 */
public class ProductIndexBean$MACDBean {

	private String DateTime;
	private ProductIndexBean$MACDBean$ValueBeanX Value;

	public String getDateTime() {
		return DateTime;
	}

	public void setDateTime(String DateTime) {
		this.DateTime = DateTime;
	}

	public ProductIndexBean$MACDBean$ValueBeanX getValue() {
		return Value;
	}

	public void setValue(ProductIndexBean$MACDBean$ValueBeanX Value) {
		this.Value = Value;
	}

	@Override
	public String toString() {
		return "MACDBean [DateTime=" + DateTime + ", Value=" + Value + "]";
	}

}
