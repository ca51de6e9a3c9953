package com.draleren.app.bean;

/**
 * KDJ values for one point, all four held as strings. Parse them before comparing or computing.
 */
public class ProductIndexBean$KDJBean$ValueBean {

	private String Highes;
	private String Lowes;
	private String Main;
	private String Signal;

	public String getHighes() {
		return Highes;
	}

	public void setHighes(String Highes) {
		this.Highes = Highes;
	}

	public String getLowes() {
		return Lowes;
	}

	public void setLowes(String Lowes) {
		this.Lowes = Lowes;
	}

	public String getMain() {
		return Main;
	}

	public void setMain(String Main) {
		this.Main = Main;
	}

	public String getSignal() {
		return Signal;
	}

	public void setSignal(String Signal) {
		this.Signal = Signal;
	}

	@Override
	public String toString() {
		return "ValueBean [Highes=" + Highes + ", Lowes=" + Lowes
				+ ", Main=" + Main + ", Signal=" + Signal + "]";
	}

}
