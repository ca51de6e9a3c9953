/* Weibo SDK stand-in (not served), older API under minified names: a share request, a its
 * transaction and b its message. */
package com.sina.weibo.sdk.api.a;

public class k {
    public String a;
    public com.sina.weibo.sdk.api.h b;
}
