/* Weibo SDK stand-in (not served), older API: the share API WeiboShareSDK hands out. */
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    /** Registers the app with the Weibo app; false when there is none. */
    boolean registerApp();

    /** Sends the request to the Weibo app; false when there is none. */
    boolean sendRequest(SendMessageToWeiboRequest request);

    /** Hands the Weibo app's answer in the intent to the handler; false when it holds none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
