/*
 * A Weex start page that renders a startup.js bundle and then passes any "data" and "type" intent
 * extras to the page as a global "callApp" event. onCreate sets up the container. handleRender
 * then waits until the Weex engine is initialized, renders the chosen bundle and reads the extras.
 * fireEvent sends the dataMap that handleIntentData filled.
 */
package com.draleren.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.draleren.app.update.HotUpdate;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.commons.AbstractWeexActivity;
import org.apache.weex.commons.util.StatusBarUtils;

/**
 * Index page for your application.
 */
public class IndexActivity extends AbstractWeexActivity {
  private static String LocalUrl = "http://"+BuildConfig.LocalIp+":8081/bundlejs/startup.js";
  private Map<String, Object> dataMap = new HashMap<>();
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the system brought an existing task to the front, this copy finishes at once, so the
    // page is not set up and rendered a second time.
    if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
      finish();
      return;
    }
    setContentView(R.layout.activity_index);
    StatusBarUtils.translucentStatusBar(this);
    setContainer((ViewGroup) findViewById(R.id.index_container));
    if (!WXSoInstallMgrSdk.isCPUSupport()) {
      //if cpu is not supported, do not render the page.
      return;
    }
    handleRender();
  }

  // Keeps the newest intent, such as WeChat's answer that WXEntryActivity brings back.
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  // 获取渲染地址A
  private String getIndexUrl() {
    return getBundleJSPath();
  }

    // 获取渲染地址B
    private String getBundleJSPath() {
      // Runs the hot-update check before looking for a downloaded bundle in the app's data folder.
      // If no such file exists, the copy packaged in assets is used.
      HotUpdate.checkBundle(this);
        String pagePath = "/data/data/"+ getPackageName()+"/file/res/bundlejs/startup.js";
        File file = new File(pagePath);
        if(file.exists()){
            return "file://"+file.getAbsolutePath();
        }else {
            return "file://assets/bundlejs/startup.js";
        }
    }


    private void handleIntentData(){
      Bundle bundle = getIntent().getExtras();
      if(bundle!=null){
        String data = bundle.getString("data");
        String type = bundle.getString("type");
        if(!TextUtils.isEmpty(data)){
          dataMap.put("data",data);
        }
        if(!TextUtils.isEmpty(type)){
          dataMap.put("type",type);
        }
        // Fires only if at least one extra was non-empty. Entries are never removed from dataMap.
        if(dataMap.size()>0){
          handleEvent();
        }
      }
    }

    // 处理渲染
    private void handleRender() {
      if (!WXSDKEngine.isInitialized()) {
        //if weex framework is not initialized, try again later
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            handleRender();
          }
        }, 100);
      } else {
        renderPageByURL(getIndexUrl());
        handleIntentData();
      }
    }
    // 处理事件
    private void handleEvent() {
      // The event goes out 800 ms after rendering starts. If mInstance is still null at that time,
      // nothing is sent and there is no retry.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          fireEvent();
        }
      }, 800);
    }
  // 触发事件
  public void fireEvent(){
    if (mInstance != null) {
      mInstance.fireGlobalEventCallback("callApp", dataMap);
    }
  }
}
