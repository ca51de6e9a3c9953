package com.draleren.app.bean;

/**
 * One KDJ point: a DateTime string plus its value set. Value stays null until set.
 */
public class ProductIndexBean$KDJBean {

	private String DateTime;
	private ProductIndexBean$KDJBean$ValueBean Value;

	public String getDateTime() {
		return DateTime;
	}

	public void setDateTime(String DateTime) {
		this.DateTime = DateTime;
	}

	public ProductIndexBean$KDJBean$ValueBean getValue() {
		return Value;
	}

	public void setValue(ProductIndexBean$KDJBean$ValueBean Value) {
		this.Value = Value;
	}

	@Override
	public String toString() {
		return "KDJBean [DateTime=" + DateTime + ", Value=" + Value + "]";
	}

}
