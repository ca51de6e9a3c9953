/*
 * Relays JPush tag-operation results to JPushModule.jPushTag, passing the result's error code and
 * tags after the base receiver's own handling; check-tag and alias results only go through the
 * base handling and reach nothing else.
 */
package com.draleren.app.receiver;

import android.content.Context;

import cn.jpush.android.service.JPushMessageReceiver;

import com.draleren.app.extend.module.JPushModule;

public class JPushMessage extends JPushMessageReceiver{
    @Override
    public void onTagOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        JPushModule.jPushTag(jPushMessage.getErrorCode(),jPushMessage.getTags());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
