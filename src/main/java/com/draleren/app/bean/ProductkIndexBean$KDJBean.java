package com.draleren.app.bean;

public class ProductkIndexBean$KDJBean {

    /**
     * Value and both times are kept as raw strings. Any parsing happens in the caller.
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
