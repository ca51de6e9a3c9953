/*
 * Holds two public String fields, Macd and Signal, without accessors.
 */
package com.draleren.app.bean;

public class IndexDataBean {
    public String Macd;
    public String Signal;
}
