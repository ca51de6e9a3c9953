/* Weex SDK stand-in (not served): how an image is loaded; the stand-in sets nothing on it. */
package com.taobao.weex.common;

public class WXImageStrategy {
}
