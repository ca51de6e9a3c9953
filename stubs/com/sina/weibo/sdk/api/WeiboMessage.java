/* Weibo SDK stand-in (not served): the message of a share in the older API, holding its text. */
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public TextObject mediaObject;
}
