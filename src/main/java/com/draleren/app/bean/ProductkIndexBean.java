package com.draleren.app.bean;

import java.util.List;

/**
 * 指标图
 */

public class ProductkIndexBean  {
    /**
     * KDJ
     */
    private List<ProductkIndexBean$KDJBean> KDJ;
    /**
     * MACD
     */
    private List<ProductkIndexBean$MACDBean> MACD;
    /**
     * RSI
     */
    private List<ProductkIndexBean$RSIBean> RSI;

    /**
     * The getters return the stored lists directly. Each is null until set, and changes made by
     * callers show up in this bean.
     */
    public List<ProductkIndexBean$KDJBean> getKDJ() {
        return KDJ;
    }

    public List<ProductkIndexBean$MACDBean> getMACD() {
        return MACD;
    }

    public List<ProductkIndexBean$RSIBean> getRSI() {
        return RSI;
    }

    public void setKDJ(List<ProductkIndexBean$KDJBean> KDJ) {
        this.KDJ = KDJ;
    }

    public void setMACD(List<ProductkIndexBean$MACDBean> MACD) {
        this.MACD = MACD;
    }

    public void setRSI(List<ProductkIndexBean$RSIBean> RSI) {
        this.RSI = RSI;
    }
}
