/*
 * Base screen for one Weex page. onCreate makes the page's instance, listens for its render and
 * adds it to the shared AppData.pushList; onDestroy removes it again before telling the instance
 * the activity is gone. A subclass must call setContainer before the rendered view arrives, and
 * then renderPageByURL; the created view replaces whatever the container held. Activity results,
 * permission results and the leave hint reach the instance after the framework's own handling.
 */
package org.apache.weex.commons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.taobao.weex.AppData;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * A screen that shows one Weex page: it owns the page's instance, puts the rendered view into
 * the container the screen gives, and hands activity and permission results on to the page's
 * modules.
 */
public abstract class AbstractWeexActivity extends AppCompatActivity implements IWXRenderListener {
    protected WXSDKInstance mInstance;
    private ViewGroup mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
        AppData.pushList.add(mInstance);
    }

    protected void setContainer(ViewGroup container) {
        mContainer = container;
    }

    protected void renderPageByURL(String url) {
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        // The class's simple name serves as the page name, and the URL is passed both as the
        // source and as the bundleUrl option.
        mInstance.renderByUrl(getClass().getSimpleName(), url, options, null);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Without a container, the rendered view is not added anywhere.
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mInstance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        mInstance.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        AppData.pushList.remove(mInstance);
        mInstance.onActivityDestroy();
        super.onDestroy();
    }
}
