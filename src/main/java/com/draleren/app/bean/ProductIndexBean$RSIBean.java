package com.draleren.app.bean;

/**
 * One RSI point pairing DateTime with its values. toString nests ValueBeanXX's own text.
 */
public class ProductIndexBean$RSIBean {

	private String DateTime;
	private ProductIndexBean$RSIBean$ValueBeanXX Value;

	public String getDateTime() {
		return DateTime;
	}

	public void setDateTime(String DateTime) {
		this.DateTime = DateTime;
	}

	public ProductIndexBean$RSIBean$ValueBeanXX getValue() {
		return Value;
	}

	public void setValue(ProductIndexBean$RSIBean$ValueBeanXX Value) {
		this.Value = Value;
	}

	@Override
	public String toString() {
		return "RSIBean [DateTime=" + DateTime + ", Value=" + Value + "]";
	}

}
