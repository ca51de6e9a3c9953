/* Weex SDK stand-in (not served): a JS function handed to native code. */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
