/* Weex SDK stand-in (not served): the <image> component; "src" goes to the image adapter the
 * application handed to the engine. */
package com.taobao.weex.ui.component;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.ui.action.BasicComponentData;

public class WXImage extends WXComponent<ImageView> {
    public WXImage(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXImage(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ImageView initComponentHostView(@NonNull Context context) {
        return new ImageView(context);
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        // src reaches the adapter unchanged, at quality AUTO with an empty strategy, while the
        // real component first rewrites it through the URI adapter.
        IWXImgLoaderAdapter adapter = WXSDKManager.getInstance().getIWXImgLoaderAdapter();
        if (adapter != null) {
            adapter.setImage(src, getHostView(), WXImageQuality.AUTO, new WXImageStrategy(), getContext());
        }
    }
}
