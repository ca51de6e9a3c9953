/*
 * Holds one candlestick bar whose prices arrive as text, plus float copies of high, low, open and
 * close that format() fills once on demand. Identity rests on timeStamp alone: equals and hashCode
 * ignore every price, so two bars with the same timeStamp count as one in a HashSet or as one
 * HashMap key.
 */
package com.draleren.app.bean;

/**
 * 单个K线图数据
 */

public class ProductKlinedata {
    /**
     * Key strings kept beside the fields; YCLOSE holds upper-case text while the matching field is
     * spelled YClose.
     */
    public static String DATE = "Date";
    public static String DATETIME = "DateTime";
    public static String LOW = "Low";
    public static String HIGH = "High";
    public static String OPEN = "Open";
    public static String YCLOSE = "YCLOSE";

    public String Close;//收盘价
    public String Date;//日期
    public String DateTime;//日期时间
    public String Day;
    public String Digits;
    public String High;//最高价
    public String Hour;
    public String Low;//最低价
    public String Minute;
    public String ModifyTime;
    public String Month;
    public String Open;//开盘价
    public String PriceID;
    public String YClose;//前收盘
    public String Year;

    /**
     * Not filled anywhere in this class; while it stays 0, every such bar equals every other.
     */
    public long timeStamp;//时间戳
    public float highF;//最高
    public float lowF;//最低
    public float openF;//开
    public float closeF;//收
    /**
     * 是否已计算
     */
    private boolean mIsFormat = false;

    @Override
    public boolean equals(Object obj) {
        boolean equals = false;
        if(obj instanceof ProductKlinedata){
            ProductKlinedata temp = (ProductKlinedata) obj;
            if(timeStamp == temp.timeStamp){
                equals = true;
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timeStamp);
    }

    /**
     * 将价格字符串转换为数值（只转换一次）
     */
    public void format() {
        // The flag is set before parsing, so if Float.valueOf throws (NullPointerException on a
        // null price, NumberFormatException on bad text) later calls skip parsing and the unparsed
        // float fields keep their old values, such as 0.
        if (!mIsFormat) {
            mIsFormat = true;
            highF = Float.valueOf(High);
            lowF = Float.valueOf(Low);
            openF = Float.valueOf(Open);
            closeF = Float.valueOf(Close);
        }
    }

    @Override
    public String toString() {
        return "ProductKlinedata [Close=" + Close + ", Date=" + Date
                + ", DateTime=" + DateTime + ", Day=" + Day + ", Digits="
                + Digits + ", High=" + High + ", Hour=" + Hour + ", Low=" + Low
                + ", Minute=" + Minute + ", ModifyTime=" + ModifyTime
                + ", Month=" + Month + ", Open=" + Open + ", PriceID="
                + PriceID + ", YClose=" + YClose + ", Year=" + Year + "]";

    }
}
