/* Weex SDK stand-in (not served): the performance monitor of one instance; the engine reports
 * the start of a render, each stage with its time, and the end. */
package com.taobao.weex.performance;

public interface IWXApmMonitorAdapter {
    void onStart(String instanceId);

    void onStage(String name, long timestamp);

    void onEnd();
}
