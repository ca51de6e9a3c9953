/*
 * Holds one product's quote like QuoteDataBean, adding unit, symbol, a selectTag and an int id,
 * and implements Serializable so instances can go through Java serialization. Every field is a
 * primitive or a String, so default serialization covers them all.
 */
package com.draleren.app.bean;

import java.io.Serializable;

/**
 * Quote data of a product
 */
public class QuoteIndexDataBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape;
     * adding, removing or retyping a field changes it, and objects serialized before such a change
     * fail to read back with InvalidClassException.
     */
    private double Ask;
    private double Bid;
    private double Buy;
    private double Change;
    private String DateTime;
    private int Digits;
    private double High;
    private String ID;
    private double Low;
    private double Open;
    private String Pchange;//涨跌幅
    private double Sell;
    private int Spread;
    private String SymbolID;
    private String SymbolName;
    private double YClose;
    /**
     * unit and symbol have no counterpart in QuoteDataBean, and symbol is separate from SymbolID
     * and SymbolName; none is filled from another here.
     */
    private String unit;
    private String symbol;

    /**
     * selectTag's accessors sit above its field declaration; Java allows this, and the field still
     * starts as null.
     */
    public String getSelectTag() {
        return selectTag;
    }

    public void setSelectTag(String selectTag) {
        this.selectTag = selectTag;
    }

    private String selectTag;
    /**
     * ID (String, getID) and id (int, getId) are separate fields whose accessors differ only in
     * letter case; mixing them up still compiles.
     */
    private int id;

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

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
