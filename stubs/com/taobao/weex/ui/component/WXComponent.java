/* Weex SDK stand-in (not served): base of the native components a page's tags create. */
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.action.BasicComponentData;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private final BasicComponentData mBasicComponentData;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        mInstance = instance;
        mParent = parent;
        mBasicComponentData = basicComponentData;
    }

    /**
     * The constructors that take type, isLazy or instanceId ignore those arguments, while the real
     * SDK keeps the component type and the lazy flag.
     */
    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    protected abstract T initComponentHostView(@NonNull Context context);

    public void createView() {
        // This only builds the host view, while the real createView also attaches it under the
        // parent's view.
        mHost = initComponentHostView(getContext());
    }

    public T getHostView() {
        return mHost;
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public String getInstanceId() {
        return mInstance.getInstanceId();
    }

    public String getRef() {
        return mBasicComponentData.mRef;
    }

    public Context getContext() {
        return mInstance.getContext();
    }

    public Map<String, Object> getStyles() {
        return mBasicComponentData.getStyles();
    }

    /** Each prop goes to setProperty, or else to the setter marked with its name. */
    public void updateProperties(Map<String, Object> props) throws Exception {
        for (Map.Entry<String, Object> prop : props.entrySet()) {
            if (setProperty(prop.getKey(), prop.getValue())) {
                continue;
            }
            for (Method method : getClass().getMethods()) {
                WXComponentProp annotation = method.getAnnotation(WXComponentProp.class);
                if (annotation != null && annotation.name().equals(prop.getKey()) && method.getParameterCount() == 1) {
                    WXSDKEngine.invoke(this, method, prop.getValue());
                    break;
                }
            }
        }
    }

    /** Returns true when the component took the prop itself. */
    protected boolean setProperty(String key, Object param) {
        return false;
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    public void fireEvent(String type, Map<String, Object> params) {
        WXSDKManager.getInstance().fireEvent(getInstanceId(), getRef(), type, params);
    }

    public void bindData(WXComponent component) {
    }

    public void notifyAppearStateChange(String wxEventType, String direction) {
    }

    /** The renderer has laid the component out on the page. */
    public void applyLayout() {
        onFinishLayout();
    }

    protected void onFinishLayout() {
    }

    public void onUserLeaveHint() {
    }

    public void onActivityDestroy() {
    }

    /**
     * destroy does nothing in this stub, while the real one releases the host view and the
     * component's events.
     */
    public void destroy() {
    }
}
