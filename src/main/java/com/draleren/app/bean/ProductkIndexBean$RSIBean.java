package com.draleren.app.bean;

public class ProductkIndexBean$RSIBean {

    /**
     * Value and both times are kept as raw strings. Callers must parse them themselves.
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
