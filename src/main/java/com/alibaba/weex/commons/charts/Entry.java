/*
 * Holds one candle for the chart. The prices and the time label are fixed when the candle is
 * built. The indicator values start at 0.0 and are filled in afterwards through their setters.
 * KLineRender colors the candle by comparing close with open, draws the wick from high to low and
 * the body between open and close, and prints the label of the first and last visible candle.
 */
package com.alibaba.weex.commons.charts;

/**
 * One candle of the chart: its prices, volume and time label, with the indicator values that came
 * with the quote (MACD signal and main value, RSI, KDJ, Bollinger bands, MA and OsMA).
 */
public class Entry {
    private final float open;
    private final float high;
    private final float low;
    private final float close;
    private final int volume;
    private final String xLabel;
    /**
     * The indicator values are not final, so they can be set after the quote is parsed. Each one
     * stays 0.0, the default for a double, until its setter runs, so an unset value reads the same
     * as a real zero.
     */
    private double diff;
    private double macd;
    private double rsi1;
    private double k;
    private double d;
    private double mb;
    private double up;
    private double dn;
    private double ma;
    private double osma;

    /**
     * Takes the quote exactly as given and does not check that low is at most high or that open
     * and close lie between them. The renderer scales whatever values arrive.
     */
    public Entry(float open, float high, float low, float close, int volume, String xLabel) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
        this.xLabel = xLabel;
    }

    public float getOpen() {
        return open;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getClose() {
        return close;
    }

    public String getXLabel() {
        return xLabel;
    }

    public double getDiff() {
        return diff;
    }

    public void setDiff(double diff) {
        this.diff = diff;
    }

    public double getMacd() {
        return macd;
    }

    public void setMacd(double macd) {
        this.macd = macd;
    }

    public double getRsi1() {
        return rsi1;
    }

    public void setRsi1(double rsi1) {
        this.rsi1 = rsi1;
    }

    public double getK() {
        return k;
    }

    public void setK(double k) {
        this.k = k;
    }

    public double getD() {
        return d;
    }

    public void setD(double d) {
        this.d = d;
    }

    public double getMb() {
        return mb;
    }

    public void setMb(double mb) {
        this.mb = mb;
    }

    public double getUp() {
        return up;
    }

    public void setUp(double up) {
        this.up = up;
    }

    public double getDn() {
        return dn;
    }

    public void setDn(double dn) {
        this.dn = dn;
    }

    public double getMa() {
        return ma;
    }

    /**
     * This is the setter for ma, written in lower case, and callers must use it as named.
     */
    public void setma(double ma) {
        this.ma = ma;
    }

    public double getOsma() {
        return osma;
    }

    public void setOsma(double osma) {
        this.osma = osma;
    }
}
