package com.draleren.app.bean;

/**
 * RSI values for one point. Neg, Pos and RSI are all strings, so parse them before computing.
 */
public class ProductIndexBean$RSIBean$ValueBeanXX {

	private String Neg;
	private String Pos;
	private String RSI;

	public String getNeg() {
		return Neg;
	}

	public void setNeg(String Neg) {
		this.Neg = Neg;
	}

	public String getPos() {
		return Pos;
	}

	public void setPos(String Pos) {
		this.Pos = Pos;
	}

	public String getRSI() {
		return RSI;
	}

	public void setRSI(String RSI) {
		this.RSI = RSI;
	}

	@Override
	public String toString() {
		return "ValueBeanXX [Neg=" + Neg + ", Pos=" + Pos + ", RSI="
				+ RSI + "]";
	}

}
