package com.alibaba.weex.commons.adapter;

import com.taobao.weex.adapter.IWXConfigAdapter;

public class DefaultConfigAdapter implements IWXConfigAdapter {

    /**
     * Always returns the third argument unchanged and ignores the first two.
     */
    @Override
    public String getConfig(String s, String s2, String s3) {
        return s3;
    }
}
