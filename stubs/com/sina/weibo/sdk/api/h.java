/* Weibo SDK stand-in (not served): the message of a share under the older API's minified name
 * (WeiboMessage), holding its text. */
package com.sina.weibo.sdk.api;

public class h {
    public TextObject a_3;
}
