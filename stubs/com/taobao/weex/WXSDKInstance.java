/* Weex SDK stand-in (not served): one page. It runs no JS: rendering hands the render listener a
 * plain root view, and what would reach the page's JS (global events, component events) is kept
 * in getFiredEvents() for a run to read. It holds the page's module objects and components and
 * hands activity results, permission results, the user leaving and the activity's end on
 * to them. */
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.performance.IApmGenerator;
import com.taobao.weex.performance.IWXAnalyzer;
import com.taobao.weex.performance.IWXApmMonitorAdapter;
import com.taobao.weex.ui.component.WXComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WXSDKInstance {
    private static int sInstanceCount;

    private final Context mContext;
    private final String mInstanceId;
    private final Map<String, WXModule> mModules = new LinkedHashMap<>();
    private final List<WXComponent> mComponents = new ArrayList<>();
    private final List<Event> mFiredEvents = new ArrayList<>();
    private IWXRenderListener mRenderListener;
    private String mBundleUrl;

    public WXSDKInstance(Context context) {
        mContext = context;
        mInstanceId = String.valueOf(++sInstanceCount);
        WXSDKManager.getInstance().addInstance(this);
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    /**
     * pageName, options and jsonInitData are ignored here, while the real SDK hands the options
     * and init data to the page's JS.
     */
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData) {
        mBundleUrl = url;
        IApmGenerator generator = WXSDKManager.getInstance().getApmGenerater();
        IWXApmMonitorAdapter monitor = generator == null ? null : generator.generateApmInstance("instance");
        if (monitor != null) {
            monitor.onStart(mInstanceId);
        }
        for (IWXAnalyzer analyzer : WXSDKManager.getInstance().getWXAnalyzerList()) {
            analyzer.transfer("render", "url", mInstanceId, url);
        }
        View root = new FrameLayout(mContext);
        // Both callbacks run before renderByUrl returns, and the root has not been laid out yet,
        // so onRenderSuccess gets 0 for width and height; the real SDK downloads and runs the
        // bundle and reports the laid-out size later.
        if (mRenderListener != null) {
            mRenderListener.onViewCreated(this, root);
            mRenderListener.onRenderSuccess(this, root.getWidth(), root.getHeight());
        }
        if (monitor != null) {
            monitor.onStage("renderEnd", System.currentTimeMillis());
            monitor.onEnd();
        }
    }

    WXModule getModule(String name) {
        return mModules.get(name);
    }

    void addModule(String name, WXModule module) {
        mModules.put(name, module);
    }

    void addComponent(WXComponent component) {
        mComponents.add(component);
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        mFiredEvents.add(new Event(null, eventName, params, null));
    }

    void fireEvent(String ref, String type, Map<String, Object> params, Map<String, Object> domChanges) {
        mFiredEvents.add(new Event(ref, type, params, domChanges));
    }

    /** What the page's JS would have received, oldest first. */
    public List<Event> getFiredEvents() {
        return mFiredEvents;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onUserLeaveHint() {
        for (WXComponent component : mComponents) {
            component.onUserLeaveHint();
        }
    }

    public void onActivityDestroy() {
        for (WXModule module : mModules.values()) {
            module.onActivityDestroy();
        }
        for (WXComponent component : mComponents) {
            component.onActivityDestroy();
        }
        WXSDKManager.getInstance().removeInstance(this);
    }

    /** One event as the page would get it: ref is null for a global event. */
    public static class Event {
        public final String ref;
        public final String type;
        public final Map<String, Object> params;
        public final Map<String, Object> domChanges;

        Event(String ref, String type, Map<String, Object> params, Map<String, Object> domChanges) {
            this.ref = ref;
            this.type = type;
            this.params = params;
            this.domChanges = domChanges;
        }
    }
}
