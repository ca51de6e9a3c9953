/*
 * Bridges analytics calls from Weex JavaScript to Firebase Analytics, and for named events also to
 * the Umeng agent. Each reporting method first calls getFirebaseInstance. That method creates the
 * Firebase instance from the Weex instance's context once, tags it with the app channel as a user
 * property, and keeps it in the field for later calls. Null or empty names and IDs are ignored.
 * resetAnalyticsData does not create the instance, so it has an effect only after another method
 * here has run.
 */
package com.draleren.app.extend.module;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draleren.app.WXApplication;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.umeng.analytics.MobclickAgent;

public class FirebaseModule extends WXModule {
    // Obtain the FirebaseAnalytics instance.
    public FirebaseAnalytics mFirebaseAnalytics;

    @JSMethod(uiThread = false)
    public void logEventWithName(String eventName) {
        // 同时上报到友盟统计
        getFirebaseInstance();
        if (eventName != null && eventName.length() > 0) {
            if(mFirebaseAnalytics != null){
                mFirebaseAnalytics.logEvent(eventName, null);
            }
            // The Umeng call does not depend on mFirebaseAnalytics, so it still runs when the
            // Firebase instance could not be created because mWXSDKInstance was null.
            MobclickAgent.onEvent(mWXSDKInstance.getContext(), eventName, WXApplication.getInstance().getchannelName());
        }
    }

    @JSMethod(uiThread = false)
    public void setScreenName(String screenName){
        getFirebaseInstance();
        if(screenName != null && screenName.length() > 0) {
            if (mFirebaseAnalytics != null) {
                // The cast requires the Weex context to be an Activity.
                mFirebaseAnalytics.setCurrentScreen((Activity) mWXSDKInstance.getContext(), screenName, null);
            }
        }
    }

    @JSMethod(uiThread = false)
    public void setUserID(String userId) {
        getFirebaseInstance();
        if (userId != null && userId.length() > 0) {
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.setUserId(userId);
            }
        }
    }
    /**
     * Does nothing while mWXSDKInstance is null, which leaves the field null; callers check for
     * that before using it.
     */
    private void getFirebaseInstance() {
        if(mFirebaseAnalytics == null) {
            if (mWXSDKInstance != null) {
                // Obtain the FirebaseAnalytics instance.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mWXSDKInstance.getContext());
                // Runs only when the instance is first created, so the channel property is set
                // once per module.
                mFirebaseAnalytics.setUserProperty("channel", WXApplication.getInstance().getchannelName());
            }
        }
    }
    @JSMethod(uiThread = false)
    public void resetAnalyticsData(){
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.resetAnalyticsData();
        }
    }
}
