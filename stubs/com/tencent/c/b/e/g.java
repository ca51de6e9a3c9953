/* WeChat SDK under the minified names the settings share screen uses (com.tencent.c.b.*; the SDK
 * itself is served, as com.tencent.mm.opensdk): g is a text object (WXTextObject), a_3 its text. */
package com.tencent.c.b.e;

public class g {
    public String a_3;
}
