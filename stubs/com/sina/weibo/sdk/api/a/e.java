/* Weibo SDK stand-in (not served), older API under minified names: the Weibo app's answer to a
 * request, b its code (0 done, 1 cancelled, 2 failed). */
package com.sina.weibo.sdk.api.a;

public class e {
    public int b;
}
