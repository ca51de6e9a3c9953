/*
 * Carries one quote like MainSocketBean, but keeps Ask, High, Low and YClose as Strings and only
 * Bid and Open as doubles.
 */
package com.draleren.app.bean;

public class ProDuctWSdataBean {

	public String Ask;
	public double Bid;
	public String High;
	public String Low;
	public double Open;
	public String Symbol;
	public String Time;
	public String YClose;
	@Override
	public String toString() {
		return "ProDuctWSdataBean [Ask=" + Ask + ", Bid=" + Bid + ", High="
				+ High + ", Low=" + Low + ", Open=" + Open + ", Symbol="
				+ Symbol + ", Time=" + Time + ", YClose=" + YClose + "]";
	}
	
}
