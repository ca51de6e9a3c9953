/* Weibo SDK stand-in (not served): the text of a post (g: its name in the older API). */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String g;
}
