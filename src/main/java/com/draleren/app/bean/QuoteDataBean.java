/*
 * Holds one product's quote as private fields, each with a getter and a setter, plus a public Name
 * field with no accessor. Prices are doubles while Pchange, DateTime, ID, SymbolID and SymbolName
 * stay text; nothing here computes one field from another, so Change, Pchange and YClose are only
 * as consistent as the values set.
 */
package com.draleren.app.bean;

/**
 * Quote data of a product
 */
public class QuoteDataBean {

    private double Ask;
    /**
     * Bid, Ask, Buy and Sell are four independent fields; none is derived from another here.
     */
    private double Bid;
    private double Buy;
    private double Change;
    private String DateTime;
    /**
     * Digits is only stored; no price here is rounded to it.
     */
    private int Digits;
    private double High;
    private String ID;
    private double Low;
    private double Open;
    /**
     * Unlike Change, kept as text, so a caller must parse it before any arithmetic.
     */
    private String Pchange;//涨跌幅
    private double Sell;
    private int Spread;
    /**
     * SymbolID is a String here but an int in ProductLineBean.ResultsBean, so values from the two
     * need converting before comparison.
     */
    private String SymbolID;
    private String SymbolName;
    private double YClose;
    /**
     * Public and outside the accessor set, so code reading quotes through getters never sees it;
     * it is separate from SymbolName.
     */
    public String Name;

    public double getAsk() {
        return Ask;
    }

    public double getBid() {
        return Bid;
    }

    public double getBuy() {
        return Buy;
    }

    public double getChange() {
        return Change;
    }

    public String getDateTime() {
        return DateTime;
    }

    public int getDigits() {
        return Digits;
    }

    public double getHigh() {
        return High;
    }

    public String getID() {
        return ID;
    }

    public double getLow() {
        return Low;
    }

    public double getOpen() {
        return Open;
    }

    public String getPchange() {
        return Pchange;
    }

    public double getSell() {
        return Sell;
    }

    public int getSpread() {
        return Spread;
    }

    public String getSymbolID() {
        return SymbolID;
    }

    public String getSymbolName() {
        return SymbolName;
    }

    public double getYClose() {
        return YClose;
    }

    public void setAsk(double Ask) {
        this.Ask = Ask;
    }

    public void setBid(double Bid) {
        this.Bid = Bid;
    }

    public void setBuy(double Buy) {
        this.Buy = Buy;
    }

    public void setChange(double Change) {
        this.Change = Change;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setDigits(int Digits) {
        this.Digits = Digits;
    }

    public void setHigh(double High) {
        this.High = High;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLow(double Low) {
        this.Low = Low;
    }

    public void setOpen(double Open) {
        this.Open = Open;
    }

    public void setPchange(String Pchange) {
        this.Pchange = Pchange;
    }

    public void setSell(double Sell) {
        this.Sell = Sell;
    }

    public void setSpread(int Spread) {
        this.Spread = Spread;
    }

    public void setSymbolID(String SymbolID) {
        this.SymbolID = SymbolID;
    }

    public void setSymbolName(String SymbolName) {
        this.SymbolName = SymbolName;
    }

    public void setYClose(double YClose) {
        this.YClose = YClose;
    }
}
