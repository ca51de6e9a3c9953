package com.draleren.app.bean;

public class ProductkIndexBean$MACDBean {

    /**
     * Value and both times are kept as raw strings. No parsing or validation happens here.
     */
    private String DateTime;
    private String UTCDateTime;
    private String Value;

    public String getDateTime() {
        return DateTime;
    }

    public String getUTCDateTime() {
        return UTCDateTime;
    }

    public String getValue() {
        return Value;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setUTCDateTime(String UTCDateTime) {
        this.UTCDateTime = UTCDateTime;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
