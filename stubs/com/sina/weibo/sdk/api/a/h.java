/* Weibo SDK stand-in (not served), older API under minified names: what takes the Weibo app's
 * answers. */
package com.sina.weibo.sdk.api.a;

public interface h {
    void a(e response);
}
