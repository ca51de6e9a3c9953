/* WeChat SDK under minified names (see com.tencent.c.b.e.g): a is the API (IWXAPI). */
package com.tencent.c.b.f;

public interface a {
    /** Registers the app id with WeChat. */
    boolean a(String appId);

    /** Whether WeChat is installed. */
    boolean a();

    /** Whether the installed WeChat takes the SDK's requests. */
    boolean b();

    /** Sends the request to WeChat. */
    boolean a(com.tencent.c.b.e.b request);
}
