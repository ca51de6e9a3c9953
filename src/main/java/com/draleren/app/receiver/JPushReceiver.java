/*
 * Receives JPush broadcasts and forwards notification payloads to the newest Weex page as a global
 * "notification" event. onReceive reads the payload extra for every action, then routes by action.
 * A notification arriving while the app is foreground is sent at once with clicked false and
 * cleared from the tray. An opened notification is sent with clicked true: directly when the app
 * is foreground, otherwise after bringing the app's task forward or launching IndexActivity.
 * sendMessage rebuilds the shared strMap through parseMessageData and adds the clicked flag before
 * firing.
 */
package com.draleren.app.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.draleren.app.IndexActivity;
import com.taobao.weex.AppData;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private final String TYPE = "type";
    private final String TITLE = "title";
    private final String CONTENT = "content";
    private final String DATA = "data";
    private final String ARTICLETITLE = "articleTitle";

    private String pushMessage;

    /**
     * Event payload reused across sends; parseMessageData clears it, so each event carries only
     * the current message's keys plus clicked.
     */
    private Map<String, Object> strMap = new HashMap<String, Object>();

    /**
     * Set once a running task of this app is found, so setAppForeground skips startApp; the
     * delayed send resets it.
     */
    private boolean isOpenApp = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Read before the action check, so the delayed sends in setAppForeground and startApp
        // later use this field's value.
        pushMessage = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // custom messages are not handled
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // Background arrivals are left to the system tray; only the later open event forwards
            // them.
            if (isAppForeground(context)) {
                sendMessage(pushMessage, false);
                JPushInterface.clearAllNotifications(context);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            if (!isAppForeground(context)) {
                setAppForeground(context);
            } else {
                sendMessage(pushMessage, true);
            }
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void setAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 tasks and takes the first whose top activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);

        for (ActivityManager.RunningTaskInfo info : runningTasks) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(info.id, 0);
                // The send waits 500 ms after moveTaskToFront; the Handler posts on the looper of
                // the thread running onReceive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(pushMessage, true);
                        isOpenApp = false;
                    }
                }, 500);
                isOpenApp = true;
                break;
            }
        }
        if(!isOpenApp) {
            startApp(context);
        }
    }

    private void startApp(Context context) {
        Intent i = new Intent(context,IndexActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        // A cold start waits 8000 ms instead of 500; if AppData.pushList is still empty then,
        // sendMessage drops the event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage(pushMessage, true);
                isOpenApp = false;
            }
        }, 8000);
    }

    private void sendMessage(String payload, boolean clicked) {
        // The last entry of AppData.pushList is the target; an empty list or a null last entry
        // sends nothing and leaves strMap untouched.
        if(AppData.pushList.size() > 0){
            WXSDKInstance curWXSDK = AppData.pushList.get(AppData.pushList.size()-1);
            if(curWXSDK != null) {
                parseMessageData(payload);
                strMap.put("clicked", clicked);
                curWXSDK.fireGlobalEventCallback("notification", strMap);
            }
        }
    }

    /**
     * Takes each known key the payload has. A null or malformed payload leaves strMap empty.
     */
    private void parseMessageData(String payload){
        try{
            // Cleared before parsing, so when parsing throws, the event still fires with clicked
            // as its only key.
            if(!strMap.isEmpty()) strMap.clear();
            JSONObject jsonObject = new JSONObject(payload);
            // Each of the five keys is copied only when present; e.g. {"title":"A","type":"1"}
            // gives title and type and nothing else.
            if (jsonObject.has(TITLE)) {
                String title = jsonObject.getString(TITLE);
                if (title != null) {
                    strMap.put(TITLE, title);
                }
            }
            if (jsonObject.has(CONTENT)) {
                String content = jsonObject.getString(CONTENT);
                if (content != null) {
                    strMap.put(CONTENT, content);
                }
            }
            if (jsonObject.has(DATA)) {
                String data = jsonObject.getString(DATA);
                if (data != null) {
                    strMap.put(DATA, data);
                }
            }
            if (jsonObject.has(TYPE)) {
                String  type = jsonObject.getString(TYPE);
                if (type != null) {
                    strMap.put(TYPE, type);
                }
            }
            if (jsonObject.has(ARTICLETITLE)) {
                String articleTitle = jsonObject.getString(ARTICLETITLE);
                if (articleTitle != null) {
                    strMap.put(ARTICLETITLE, articleTitle);
                }
            }
        }catch(Exception e){
            Log.e("Wann", "parseMessageData  Error: " + e.getMessage());
        }
    }

    public boolean isAppForeground(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if(runningAppProcesses == null){
            return false;
        }
        for(ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses){
            // A match needs the process named exactly as the package and at IMPORTANCE_FOREGROUND;
            // any lower importance counts as background.
            if(runningAppProcess.processName.equals(context.getPackageName()) && (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)){
                return true;
            }
        }
        return  false;
    }
}
