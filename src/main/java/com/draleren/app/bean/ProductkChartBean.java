/*
 * Mutable holder for one chart bar: public price, date and timestamp fields plus MACD, KDJ and RSI
 * indicator values, all defaulting to zero or null, with no behaviour.
 */
package com.draleren.app.bean;

/**
 * K线图数据
 */
public class ProductkChartBean{
	// 高
	public double highF = 0;
	// 低
	public double lowF = 0;
	// 开盘
	public double openF = 0;
	// 收盘
	public double closeF = 0;
	//日期
	public String date;
	// MACD
    public double macdS = 0.0000;
    public double macdM = 0.0000;
	// KDJ
    public double kdjH = 0.0000;
    public double kdjL = 0.0000;
    public double kdjM = 0.0000;
    public double kdjS = 0.0000;
	// RSI
    public double rsiR = 0.0000;
    public double rsiP = 0.0000;
    public double rsiN = 0.0000;
    public long timeStamp=0;
    

}
