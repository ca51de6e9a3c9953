/* Weibo SDK stand-in (not served), older API under minified names: makes the share API. A request
 * goes as an intent to the Weibo app, which answers by starting the requesting activity again
 * with the "code" of its answer (0 done, 1 cancelled, 2 failed); with no Weibo app on the device
 * the API shows so and sends nothing. */
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sina.weibo.sdk.openapi.WBAPIFactory;

public class q {
    public static i a(final Context context, final String appKey) {
        return new i() {
            private boolean installed() {
                return WBAPIFactory.createWBAPI(context).isWBAppInstalled();
            }

            @Override
            public boolean a() {
                return installed();
            }

            @Override
            public boolean a(k request) {
                if (!installed()) {
                    Toast.makeText(context, "Weibo is not installed", Toast.LENGTH_SHORT).show();
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WBAPIFactory.WEIBO_PACKAGE)
                        .putExtra("appKey", appKey).putExtra("transaction", request.a)
                        .putExtra("callerPackage", context.getPackageName())
                        .putExtra("callerActivity", ((Activity) context).getComponentName().getClassName());
                if (request.b != null && request.b.a_3 != null) {
                    intent.putExtra("text", request.b.a_3.g);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean a(Intent intent, h handler) {
                if (intent == null || !intent.hasExtra("code")) {
                    return false;
                }
                e response = new e();
                response.b = intent.getIntExtra("code", 0);
                handler.a(response);
                return true;
            }
        };
    }
}
