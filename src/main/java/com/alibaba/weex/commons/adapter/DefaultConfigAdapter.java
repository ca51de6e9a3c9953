package com.alibaba.weex.commons.adapter;

import com.taobao.weex.adapter.IWXConfigAdapter;

public class DefaultConfigAdapter implements IWXConfigAdapter {

    /**
     * Always returns the default value unchanged and ignores the group and key.
     */
    @Override
    public String getConfig(String group, String key, String defaultValue) {
        return defaultValue;
    }
}
