/*
 * Exposes QQ sharing to Weex JavaScript through the Tencent SDK. registerApp must run first, since
 * every share and isQQInstalled call uses the Tencent instance it creates. Each share method
 * stores its JSCallback in one field, picks QQ when type is 0 and Qzone for any other value,
 * builds a Bundle and hands it to the SDK with the shared shareListener. That listener reports
 * back through the stored callback and dataMap, so only the most recent share's callback receives
 * a result.
 */
package org.apache.weex.commons.module;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.taobao.weex.AppData;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * QQ share module.
 */
public class QQModule extends WXModule {

    public  static QQModule module;

    private Tencent instance;

    private Map<String, Object> dataMap = new HashMap<>();

    /**
     * Overwritten by every share call; a result arriving after a newer share started goes to the
     * newer caller.
     */
    private JSCallback callback;

    @JSMethod(uiThread = false)
    public void registerApp() {
        // With no Weex instance the method returns and instance stays unset.
        if (mWXSDKInstance == null) return;
        // The authority is the package name plus ".fileprovider", e.g. com.draleren.app gives
        // com.draleren.app.fileprovider.
        instance = Tencent.createInstance(AppData.KEY_QQ, mWXSDKInstance.getContext(),mWXSDKInstance.getContext().getPackageName()+".fileprovider");
    }

    @JSMethod(uiThread = false)
    public void isQQInstalled(JSCallback callback) {
        // A map of its own: the share listener fills dataMap on the UI thread.
        Map<String, Object> dataMap = new HashMap<>();
        // Reads instance, so registerApp must have run.
        dataMap.put("installed",instance.isQQInstalled(mWXSDKInstance.getContext()));
        callback.invoke(dataMap);
    }

    @JSMethod(uiThread = false)
    public void shareText(Map<String, Object> options, JSCallback callback){
        this.callback = callback;
        // type must be an Integer and subTitle present; this method has no try, so a missing
        // option throws to the caller.
        int type = ((Integer) options.get("type")).intValue();
        String text = options.get("subTitle").toString();
        // Any type other than 0, e.g. 1 or 2, goes to Qzone.
        if(type == 0){
            shareQQText(text);
        }else{
            shareQzoneText(text);
        }
    }

    @JSMethod(uiThread = false)
    public void shareImage(Map<String, Object> options, JSCallback callback){
        try {
            this.callback = callback;
            int type = ((Integer) options.get("type")).intValue();
            // A comma-separated list, split later in shareQQImage or shareQzoneImage.
            String imagePaths = options.get("imageUrl").toString();
            if (type == 0) {
                shareQQImage(imagePaths);
            } else {
                shareQzoneImage(imagePaths);
            }
        } catch (Exception e){
            Log.e(getModuleName(),"shareWeb Error "+e.getMessage());
        }
    }

    @JSMethod(uiThread = false)
    public void shareWeb(Map<String, Object> options, JSCallback callback){
        try {
            this.callback = callback;
            int type = ((Integer) options.get("type")).intValue();
            String title = options.get("title").toString();
            String subTitle = options.get("subTitle").toString();
            String webUrl = options.get("webUrl").toString();
            if (type == 0) {
                shareQQWeb(title, webUrl, subTitle);
            } else {
                shareQzoneWeb(title, webUrl, subTitle);
            }
        }catch (Exception e){
            Log.e(getModuleName(),"shareWeb Error "+e.getMessage());
        }
    }

    /**
     * Every outcome clears the shared dataMap and answers with code and message: -1 and cancel,
     * the SDK error code and message, or 0 and the response's string form.
     */
    IUiListener shareListener = new IUiListener() {
        @Override
        public void onCancel() {
            dataMap.clear();
            if(callback != null) {
                dataMap.put("code", -1);
                dataMap.put("message", "cancel");
                callback.invoke(dataMap);
            }
        }
        @Override
        public void onError(UiError e) {
            dataMap.clear();
            if(callback != null){
                // errorCode and errorMessage are passed through unchanged from the SDK's UiError.
                dataMap.put("code",e.errorCode);
                dataMap.put("message",e.errorMessage);
                callback.invoke(dataMap);
            }
        }

        @Override
        public void onComplete(Object response) {
            dataMap.clear();
            if(callback != null){
                dataMap.put("code",0);
                // The response object's toString becomes the message, whatever type the SDK
                // supplies.
                dataMap.put("message",response.toString());
                callback.invoke(dataMap);
            }
        }
    };

    private void shareQQText(String summary){
        Bundle params = new Bundle();
        params.putString("summary",  summary);
        // The Weex instance's context is cast to Activity, so these shares need a page hosted in
        // an Activity.
        instance.shareToQQ((Activity) mWXSDKInstance.getContext(), params , shareListener);
    }

    private void shareQzoneText(String summary){
        Bundle params = new Bundle();
        params.putString("summary", summary);
        instance.shareToQzone((Activity) mWXSDKInstance.getContext(), params, shareListener);
    }

    private void shareQQWeb(String title,String targetUrl,String summary){
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary",  summary);
        params.putString("targetUrl", targetUrl);
        instance.shareToQQ((Activity) mWXSDKInstance.getContext(), params , shareListener);
    }

    private void shareQzoneWeb(String title,String targetUrl,String summary){
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary",  summary);
        params.putString("targetUrl", targetUrl);
        instance.shareToQzone((Activity) mWXSDKInstance.getContext(), params, shareListener);
    }

    private void shareQQImage(String imagePaths){
        Bundle params = new Bundle();
        ArrayList<String> imgs = new ArrayList<String>();
        // String.split drops trailing empty pieces: "a.png,b.png," yields two entries, while
        // "a.png,,b.png" yields three with an empty middle one.
        for(String item:imagePaths.split(",")){
            imgs.add(item);
        }
        params.putStringArrayList("imageUrl", imgs);
        instance.shareToQQ((Activity) mWXSDKInstance.getContext(), params , shareListener);
    }

    private void shareQzoneImage(String imagePaths){
        Bundle params = new Bundle();
        ArrayList<String> imgs = new ArrayList<String>();
        for(String item:imagePaths.split(",")){
            imgs.add(item);
        }
        // Qzone takes the same imageUrl list key as the QQ image share.
        params.putStringArrayList("imageUrl", imgs);
        instance.shareToQzone((Activity) mWXSDKInstance.getContext(), params, shareListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only defers to WXModule; permission results need no handling here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
