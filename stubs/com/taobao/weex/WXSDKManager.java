/* Weex SDK stand-in (not served): the live instances, the adapters handed over at start, and
 * the events native code sends to a page. */
package com.taobao.weex;

import com.taobao.weex.adapter.IWXConfigAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.performance.IApmGenerator;
import com.taobao.weex.performance.IWXAnalyzer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXSDKManager {
    private static final WXSDKManager sManager = new WXSDKManager();
    private final Map<String, WXSDKInstance> mInstances = new HashMap<>();
    private final List<IWXAnalyzer> mAnalyzers = new ArrayList<>();
    private InitConfig mConfig = new InitConfig();

    public static WXSDKManager getInstance() {
        return sManager;
    }

    void setInitConfig(InitConfig config) {
        mConfig = config;
    }

    void addInstance(WXSDKInstance instance) {
        mInstances.put(instance.getInstanceId(), instance);
    }

    void removeInstance(WXSDKInstance instance) {
        mInstances.remove(instance.getInstanceId());
    }

    public WXSDKInstance getSDKInstance(String instanceId) {
        return mInstances.get(instanceId);
    }

    public IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return mConfig.imgAdapter;
    }

    public IApmGenerator getApmGenerater() {
        return mConfig.apmGenerater;
    }

    public IWXConfigAdapter getWxConfigAdapter() {
        return mConfig.configAdapter;
    }

    public void addWXAnalyzer(IWXAnalyzer analyzer) {
        mAnalyzers.add(analyzer);
    }

    List<IWXAnalyzer> getWXAnalyzerList() {
        return mAnalyzers;
    }

    public void fireEvent(String instanceId, String ref, String type, Map<String, Object> params) {
        fireEvent(instanceId, ref, type, params, null);
    }

    /** domChanges are the attribute changes that travel with the event; the stand-in keeps them. */
    public void fireEvent(String instanceId, String ref, String type, Map<String, Object> params, Map<String, Object> domChanges) {
        // Unlike the real SDK, which posts the event to the page's JS, this only records it on the
        // instance. An ID with no live instance, for example one already passed through
        // onActivityDestroy, drops the event with no error.
        WXSDKInstance instance = mInstances.get(instanceId);
        if (instance != null) {
            instance.fireEvent(ref, type, params, domChanges);
        }
    }
}
