/*
 * Carries one market quote as public double prices with a String symbol and time. It extends
 * BaseBean and implements Serializable.
 */
package com.draleren.app.bean;

import java.io.Serializable;

public class MainSocketBean extends BaseBean implements Serializable {

	public double Ask;
	public double Bid;
	public double High;
	public double Low;
	public double Open;
	public String Symbol;
	public String Time;
	public double YClose;
	@Override
	public String toString() {
		return "MainSocketBean [Ask=" + Ask + ", Bid=" + Bid + ", High="
				+ High + ", Low=" + Low + ", Open=" + Open + ", Symbol="
				+ Symbol + ", Time=" + Time + ", YClose=" + YClose + "]";
	}
	
}
