/* JPush stand-in (not served): the receiver an app extends and declares in its manifest to get
 * the results of its tag operations from JPushInterface. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

import java.util.HashSet;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_TAG_RESULT = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_TAGS = "tags";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_TAG_RESULT.equals(intent.getAction())) {
            onTagOperatorResult(context, new JPushMessage(0, new HashSet<>(intent.getStringArrayListExtra(EXTRA_TAGS))));
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
