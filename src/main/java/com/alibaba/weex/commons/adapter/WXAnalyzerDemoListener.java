/*
 * Receives analyzer transfer events and discards them, because transfer has an empty body.
 */
package com.alibaba.weex.commons.adapter;

import com.taobao.weex.performance.IWXAnalyzer;

public class WXAnalyzerDemoListener implements IWXAnalyzer {
    @Override
    public void transfer(String category, String type, String id, String flag) {
    }
}
