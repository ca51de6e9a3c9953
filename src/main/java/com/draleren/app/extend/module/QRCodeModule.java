/*
 * Starts a scanning activity from a Weex page and returns the scanned text to JavaScript. start
 * stores the callback and launches CaptureActivity for a result. When onActivityResult receives
 * result code 161, it reads the "qr_scan_result" extra and invokes the callback with a map holding
 * it under "data".
 */
package com.draleren.app.extend.module;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.activity.CaptureActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class QRCodeModule extends WXModule {

    private int REQUEST_CODE = 2;
    private Map<String, String> dataMap = new HashMap<>();
    private JSCallback callback;//JS的回调函数
    /**
     * Compared against resultCode in place of Activity.RESULT_OK (-1), so only results carrying
     * 161 are delivered.
     */
    private int RESULT_OK = 161;//返回成功的响应码


    @JSMethod(uiThread = true)
    public void start(final JSCallback jsCallback) {
        //传给回调函数，以便在onResult中调用
        callback = jsCallback;
        Intent intent = new Intent(mWXSDKInstance.getContext(), CaptureActivity.class);
        //本来扫码结果存放在此回调
        ((AppCompatActivity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result with code 161 that reaches this module is
        // read as a scan.
        if (resultCode == RESULT_OK) {
            //拿到扫码结果，返回给JS回调
            Bundle bundle = data.getExtras();
            if (callback != null) {
                String scanResult = bundle.getString("qr_scan_result");
                // The same map object is overwritten and passed again on every scan.
                dataMap.put("data", scanResult);
                callback.invoke(dataMap);
            }
        }
    }

}
