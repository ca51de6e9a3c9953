/* WeChat SDK under minified names (see g): d is a message (WXMediaMessage), e its object and c
 * its description. */
package com.tencent.c.b.e;

public class d {
    public g e;
    public String c;
}
