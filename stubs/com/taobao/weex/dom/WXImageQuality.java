/* Weex SDK stand-in (not served): the quality an image is asked for. */
package com.taobao.weex.dom;

public enum WXImageQuality {
    AUTO
}
