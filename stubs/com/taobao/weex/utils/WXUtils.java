/* Weex SDK stand-in (not served): reads a page value as a boolean. */
package com.taobao.weex.utils;

public class WXUtils {
    /** true or false for a Boolean or the strings "true" and "false"; df for anything else. */
    public static Boolean getBoolean(Object value, Boolean df) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if ("true".equals(String.valueOf(value))) {
            return true;
        }
        if ("false".equals(String.valueOf(value))) {
            return false;
        }
        return df;
    }
}
