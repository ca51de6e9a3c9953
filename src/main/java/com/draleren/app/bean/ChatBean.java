/*
 * Public fields hold message text plus two ints, TextType and url.
 */
package com.draleren.app.bean;

public class ChatBean {

    public String Text;
    public int TextType;
    public int url;
}
