/*
 * Carries a page of price bars: Offset, Total and a list of ResultsBean, each bar holding its
 * prices as doubles. A caller fills the list, sets Date and timeStamp on each bar itself, and may
 * call format() to copy prices into the public highF, lowF, openF and closeF fields. Bar equality
 * and hashing follow timeStamp only, as in ProductKlinedata.
 */
package com.draleren.app.bean;

import java.util.List;

/**
 * K线图分析图/行情分析图数据
 */
public class ProductLineBean {

    /**
     * Offset and Total are only stored and printed here; nothing checks them against the size of
     * Results.
     */
    private int Offset;
    private int Total;
    private List<ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public int getTotal() {
        return Total;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean; null until something
     * sets it.
     */
    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    @Override
    public String toString() {
        return "ProductLineBean [Offset=" + Offset + ", Total=" + Total
                + ", Results=" + Results + "]";
    }

    /**
     * One bar: private prices with accessors, plus public fields Date, timeStamp and the
     * F-suffixed copies that callers write directly.
     */
    public static class ResultsBean {

            private String DateTime;
            private double High;
            private String ID;
            private double Low;
            private double Close;
            private double Open;
            private int SymbolID;
            private int Digits;
            private String UTCDateTime;
            public double highF;//最高
            public double lowF;//最低
            public double openF;//开
            public double closeF;//收
            public  String Date;
            /**
             * Only this field decides equals and hashCode; it is not derived from DateTime or
             * UTCDateTime here, so bars left at 0 are all equal.
             */
            public long timeStamp;//时间戳
            /**
             * 是否已计算
             */
            private boolean mIsFormat = false;

            /**
             * Two bars are equal when their timeStamp values match, whatever their prices.
             */
            @Override
            public boolean equals(Object obj) {
                boolean equals = false;
                if(obj instanceof ResultsBean){
                    ResultsBean temp = (ResultsBean) obj;
                    if(timeStamp == temp.timeStamp){
                        equals = true;
                    }
                }
                return equals;
            }

            @Override
            public int hashCode() {
                // Long.hashCode keeps hashing consistent with equals: same timeStamp, same hash.
                return Long.hashCode(timeStamp);
            }

            /**
             * 将价格复制到数值字段（只复制一次）
             */
            public void format() {
                // Double.valueOf boxes each price and unboxing copies it, so highF equals High
                // exactly, e.g. High 12.5 gives highF 12.5. The flag makes this a one-time
                // snapshot: a later setHigh does not reach highF.
                if (!mIsFormat) {
                    mIsFormat = true;
                    highF = Double.valueOf(High);
                    lowF = Double.valueOf(Low);
                    openF = Double.valueOf(Open);
                    closeF = Double.valueOf(Close);
                }
            }

            public double getClose() {
                return Close;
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

            public int getSymbolID() {
                return SymbolID;
            }

            public String getUTCDateTime() {
                return UTCDateTime;
            }

            public void setClose(double Close) {
                this.Close = Close;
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

            public void setSymbolID(int SymbolID) {
                this.SymbolID = SymbolID;
            }

            public void setUTCDateTime(String UTCDateTime) {
                this.UTCDateTime = UTCDateTime;
            }

            @Override
            public String toString() {
                // Unlike ProductKlinedata.toString, this also prints the F-suffixed copies and the
                // format flag, which shows whether format() has run.
                return "ResultsBean [Close=" + Close + ", DateTime=" + DateTime
                        + ", Digits=" + Digits + ", High=" + High + ", ID=" + ID
                        + ", Low=" + Low + ", Open=" + Open + ", SymbolID="
                        + SymbolID + ", UTCDateTime=" + UTCDateTime + ", Date="
                        + Date + ", mIsFormat=" + mIsFormat + ", highF=" + highF
                        + ", lowF=" + lowF + ", openF=" + openF + ", closeF="
                        + closeF + "]";
            }
    }
}
