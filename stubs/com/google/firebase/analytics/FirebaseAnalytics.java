/* Firebase Analytics stand-in (Google's analytics service, not served here): one object per
 * application that keeps the events, user id, user properties and screen name it is given, for a run to read,
 * and forgets them on resetAnalyticsData. */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    private final Context mApplication;
    private final List<String> mEvents = new ArrayList<>();
    private final Map<String, String> mUserProperties = new HashMap<>();
    private String mUserId;
    private String mCurrentScreen;

    private FirebaseAnalytics(Context application) {
        mApplication = application;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null || sInstance.mApplication != context.getApplicationContext()) {
            sInstance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        mEvents.add(name);
    }

    public void setUserId(String id) {
        mUserId = id;
    }

    public void setUserProperty(String name, String value) {
        mUserProperties.put(name, value);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        mCurrentScreen = screenName;
    }

    public void resetAnalyticsData() {
        mEvents.clear();
        mUserProperties.clear();
        mUserId = null;
    }

    /** The names of the events logged since the last reset, oldest first. */
    public List<String> getLoggedEvents() {
        return mEvents;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getCurrentScreen() {
        return mCurrentScreen;
    }

    public Map<String, String> getUserProperties() {
        return mUserProperties;
    }
}
