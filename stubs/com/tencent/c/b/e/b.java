/* WeChat SDK under minified names (see g): b is a send-message request (SendMessageToWX.Req),
 * a_3 its transaction, c its message and d its scene. */
package com.tencent.c.b.e;

public class b {
    public String a_3;
    public d c;
    public int d;
}
