/*
 * Supplies the APM monitor factory, returning a new WXInstanceApmAdapter on every call whatever
 * type is passed.
 */
package com.alibaba.weex.commons.adapter;

import com.taobao.weex.performance.IApmGenerator;
import com.taobao.weex.performance.IWXApmMonitorAdapter;

public class ApmGenerator implements IApmGenerator {

    @Override
    public IWXApmMonitorAdapter generateApmInstance(String type) {
        return new WXInstanceApmAdapter();
    }
}
