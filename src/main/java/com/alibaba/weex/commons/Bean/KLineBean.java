/*
 * Holds one record of price and indicator values as plain mutable fields, each reached through a
 * matching getter and setter pair. No method checks, converts or derives anything: every setter
 * stores its argument as given and every getter returns the stored value, so keeping fields such
 * as High, Low and Close consistent is left to whoever fills the object. Fields never set keep the
 * Java defaults of 0, 0.0 or null.
 */
package com.alibaba.weex.commons.Bean;

/**
 * Declares no constructor, so only the implicit no-argument one exists and instances start empty
 * and are filled through setters; equals and hashCode are inherited from Object, so two instances
 * holding the same values still compare unequal.
 */
public class KLineBean {

    private double Close;

    /**
     * Date and time values are kept as text exactly as set; nothing here parses them or keeps them
     * in step with the separate Year, Month, Day, Hour and Minute integers.
     */
    private String DateTime;

    private String UTCDateTime;

    private int Day;

    private int Digits;

    private double High;

    private int UTC;

    private int Hour;

    private double Low;

    private int Minute;

    private String ModifyTime;

    private int Month;

    private double Open;

    private String PriceID;

    /**
     * Unlike Close, Open, High and Low, which are doubles, this field is an int, so setYClose
     * accepts only whole numbers.
     */
    private int YClose;

    private int Year;

    /**
     * The indicator values from here on are stored as given; none is computed from the price
     * fields in this class, so each stays 0.0 until a caller sets it.
     */
    private double boll_Lower;

    private double boll_Moving;

    private double boll_Upper;

    private double kdj_Highes;

    private double kdj_Lowes;

    private double kdj_Main;

    private double kdj_Signal;

    private double ma_Line;

    private double macd_Macd;

    private double macd_Signal;

    private double osma_Osma;

    private double osma_Signal;

    private double rsi_Neg;

    private double rsi_Pos;

    private double rsi_RSI;

    private String timestamp;

    /**
     * Accessor names follow the JavaBeans pattern, so introspection derives property names from
     * them: getClose gives close, while getUTC keeps UTC because its first two letters are both
     * upper case.
     */
    public double getClose() {
        return Close;
    }

    public void setClose(double Close) {
        this.Close = Close;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getUTCDateTime() {
        return UTCDateTime;
    }

    public void setUTCDateTime(String UTCDateTime) {
        this.UTCDateTime = UTCDateTime;
    }

    public int getDay() {
        return Day;
    }

    public void setDay(int Day) {
        this.Day = Day;
    }

    public int getDigits() {
        return Digits;
    }

    public void setDigits(int Digits) {
        this.Digits = Digits;
    }

    public double getHigh() {
        return High;
    }

    public void setHigh(double High) {
        this.High = High;
    }

    public int getUTC() {
        return UTC;
    }

    public void setUTC(int UTC) {
        this.UTC = UTC;
    }

    public int getHour() {
        return Hour;
    }

    public void setHour(int Hour) {
        this.Hour = Hour;
    }

    public double getLow() {
        return Low;
    }

    public void setLow(double Low) {
        this.Low = Low;
    }

    public int getMinute() {
        return Minute;
    }

    public void setMinute(int Minute) {
        this.Minute = Minute;
    }

    public String getModifyTime() {
        return ModifyTime;
    }

    public void setModifyTime(String ModifyTime) {
        this.ModifyTime = ModifyTime;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int Month) {
        this.Month = Month;
    }

    public double getOpen() {
        return Open;
    }

    public void setOpen(double Open) {
        this.Open = Open;
    }

    public String getPriceID() {
        return PriceID;
    }

    public void setPriceID(String PriceID) {
        this.PriceID = PriceID;
    }

    public int getYClose() {
        return YClose;
    }

    public void setYClose(int YClose) {
        this.YClose = YClose;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    /**
     * With the underscore kept, getBoll_Lower yields the bean property boll_Lower, which matches
     * the field name exactly.
     */
    public double getBoll_Lower() {
        return boll_Lower;
    }

    public void setBoll_Lower(double boll_Lower) {
        this.boll_Lower = boll_Lower;
    }

    public double getBoll_Moving() {
        return boll_Moving;
    }

    public void setBoll_Moving(double boll_Moving) {
        this.boll_Moving = boll_Moving;
    }

    public double getBoll_Upper() {
        return boll_Upper;
    }

    public void setBoll_Upper(double boll_Upper) {
        this.boll_Upper = boll_Upper;
    }

    public double getKdj_Highes() {
        return kdj_Highes;
    }

    public void setKdj_Highes(double kdj_Highes) {
        this.kdj_Highes = kdj_Highes;
    }

    public double getKdj_Lowes() {
        return kdj_Lowes;
    }

    public void setKdj_Lowes(double kdj_Lowes) {
        this.kdj_Lowes = kdj_Lowes;
    }

    public double getKdj_Main() {
        return kdj_Main;
    }

    public void setKdj_Main(double kdj_Main) {
        this.kdj_Main = kdj_Main;
    }

    public double getKdj_Signal() {
        return kdj_Signal;
    }

    public void setKdj_Signal(double kdj_Signal) {
        this.kdj_Signal = kdj_Signal;
    }

    public double getMa_Line() {
        return ma_Line;
    }

    public void setMa_Line(double ma_Line) {
        this.ma_Line = ma_Line;
    }

    public double getMacd_Macd() {
        return macd_Macd;
    }

    public void setMacd_Macd(double macd_Macd) {
        this.macd_Macd = macd_Macd;
    }

    public double getMacd_Signal() {
        return macd_Signal;
    }

    public void setMacd_Signal(double macd_Signal) {
        this.macd_Signal = macd_Signal;
    }

    public double getOsma_Osma() {
        return osma_Osma;
    }

    public void setOsma_Osma(double osma_Osma) {
        this.osma_Osma = osma_Osma;
    }

    public double getOsma_Signal() {
        return osma_Signal;
    }

    public void setOsma_Signal(double osma_Signal) {
        this.osma_Signal = osma_Signal;
    }

    public double getRsi_Neg() {
        return rsi_Neg;
    }

    public void setRsi_Neg(double rsi_Neg) {
        this.rsi_Neg = rsi_Neg;
    }

    public double getRsi_Pos() {
        return rsi_Pos;
    }

    public void setRsi_Pos(double rsi_Pos) {
        this.rsi_Pos = rsi_Pos;
    }

    public double getRsi_RSI() {
        return rsi_RSI;
    }

    public void setRsi_RSI(double rsi_RSI) {
        this.rsi_RSI = rsi_RSI;
    }

    /**
     * timestamp is a String kept apart from the int UTC field; setting one never updates the
     * other.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
