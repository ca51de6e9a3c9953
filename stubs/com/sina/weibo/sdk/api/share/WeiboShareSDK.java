/* Weibo SDK stand-in (not served), older API: makes the share API. A request goes as an intent
 * to the Weibo app, which answers by starting the requesting activity again with the "code" of
 * its answer (0 done, 1 cancelled, 2 failed); with no Weibo app on the device the API shows so
 * and sends nothing. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sina.weibo.sdk.openapi.WBAPIFactory;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
        return new IWeiboShareAPI() {
            private boolean installed() {
                return WBAPIFactory.createWBAPI(context).isWBAppInstalled();
            }

            @Override
            public boolean registerApp() {
                return installed();
            }

            @Override
            public boolean sendRequest(SendMessageToWeiboRequest request) {
                if (!installed()) {
                    Toast.makeText(context, "Weibo is not installed", Toast.LENGTH_SHORT).show();
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WBAPIFactory.WEIBO_PACKAGE)
                        .putExtra("appKey", appKey).putExtra("transaction", request.transaction)
                        .putExtra("callerPackage", context.getPackageName())
                        .putExtra("callerActivity", ((Activity) context).getComponentName().getClassName());
                if (request.message != null && request.message.mediaObject != null) {
                    intent.putExtra("text", request.message.mediaObject.text);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra("code")) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra("code", 0);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
