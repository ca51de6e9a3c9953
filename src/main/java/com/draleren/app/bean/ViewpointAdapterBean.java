/*
 * Holds two public String fields, content and time, with no logic.
 */
package com.draleren.app.bean;

public class ViewpointAdapterBean {
   public String content;
   public String time;
}
