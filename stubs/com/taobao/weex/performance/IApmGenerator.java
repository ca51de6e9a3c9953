/* Weex SDK stand-in (not served): makes the performance monitor of each rendered instance. */
package com.taobao.weex.performance;

public interface IApmGenerator {
    IWXApmMonitorAdapter generateApmInstance(String type);
}
