/* Weex SDK stand-in (not served): a failed registration. */
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
