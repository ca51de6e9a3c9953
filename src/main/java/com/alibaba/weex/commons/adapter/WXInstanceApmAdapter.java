package com.alibaba.weex.commons.adapter;

import android.util.Log;

import com.taobao.weex.performance.IWXApmMonitorAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The performance record of one rendered page: each stage the engine reports, with its time,
 * logged when the page is done.
 */
public class WXInstanceApmAdapter implements IWXApmMonitorAdapter {
    private String instanceId;
    private final Map<String, Long> stages = new LinkedHashMap<>();

    @Override
    public void onStart(String instanceId) {
        this.instanceId = instanceId;
        stages.put("start", System.currentTimeMillis());
    }

    @Override
    public void onStage(String name, long timestamp) {
        stages.put(name, timestamp);
    }

    @Override
    public void onEnd() {
        Log.d("WXApm", "instance " + instanceId + " stages " + stages);
    }
}
