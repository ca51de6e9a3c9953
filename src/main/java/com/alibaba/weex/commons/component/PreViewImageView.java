/*
 * Image component that keeps WXImage behaviour but uses an ImageTouchView as its host view,
 * turning a double click on it into the component's click event.
 */
package com.alibaba.weex.commons.component;

import android.content.Context;
import androidx.annotation.NonNull;
import android.widget.ImageView;

import com.alibaba.weex.commons.view.ImageTouchView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXImage;
import com.taobao.weex.ui.component.WXVContainer;

public class PreViewImageView extends WXImage {

    public PreViewImageView(WXSDKInstance instance, WXVContainer wxvContainer, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, wxvContainer, instanceId, isLazy, basicComponentData);
    }

    public PreViewImageView(WXSDKInstance instance, WXVContainer wxvContainer, BasicComponentData basicComponentData) {
        super(instance, wxvContainer, basicComponentData);
    }

    @Override
    protected ImageView initComponentHostView(@NonNull Context context) {
        ImageTouchView view = new ImageTouchView(context);
        // The click event fires on a double click, not a single tap; it is registered once, when
        // the host view is created.
        view.setOnDoubleListener(new ImageTouchView.OnDoubleListener() {
            @Override
            public void onDoubleClick() {
                fireEvent("click");
            }
        });
        return view;
    }
}
