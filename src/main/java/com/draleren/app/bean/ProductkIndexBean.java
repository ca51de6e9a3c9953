/*
 * Groups three indicator series, KDJ, MACD and RSI, each a list of points pairing a DateTime and a
 * UTCDateTime with one text Value. The three nested point types have the same fields and accessors
 * but are separate classes, so one series' list can't be assigned to another's. No parsing,
 * merging or ordering happens here.
 */
package com.draleren.app.bean;

import java.util.List;

/**
 * 指标图
 */

public class ProductkIndexBean  {
    /**
     * KDJ
     */
    private List<KDJBean> KDJ;
    /**
     * MACD
     */
    private List<MACDBean> MACD;
    /**
     * RSI
     */
    private List<RSIBean> RSI;

    /**
     * Each getter returns the stored list itself, or null if its setter was never called.
     */
    public List<KDJBean> getKDJ() {
        return KDJ;
    }

    public List<MACDBean> getMACD() {
        return MACD;
    }

    public List<RSIBean> getRSI() {
        return RSI;
    }

    public void setKDJ(List<KDJBean> KDJ) {
        this.KDJ = KDJ;
    }

    public void setMACD(List<MACDBean> MACD) {
        this.MACD = MACD;
    }

    public void setRSI(List<RSIBean> RSI) {
        this.RSI = RSI;
    }

    public static class KDJBean {

        private String DateTime;
        /**
         * Both time fields are kept as given; nothing here converts one to the other or checks
         * that they agree.
         */
        private String UTCDateTime;
        /**
         * Value stays a String, so a caller must parse it to a number before plotting or
         * comparing.
         */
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

    public static class MACDBean {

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

    public static class RSIBean {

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
}
