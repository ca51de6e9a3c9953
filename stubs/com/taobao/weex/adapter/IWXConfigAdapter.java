/* Weex SDK stand-in (not served): answers the engine's configuration switches. */
package com.taobao.weex.adapter;

public interface IWXConfigAdapter {
    String getConfig(String group, String key, String defaultValue);
}
