/* WeChat SDK under minified names (see com.tencent.c.b.e.g): d makes the API (WXAPIFactory). Each
 * call hands on to the served SDK's IWXAPI, the objects turned into the SDK's own. */
package com.tencent.c.b.f;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class d {
    public static a a(Context context, String appId, boolean checkSignature) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId, checkSignature);
        return new a() {
            @Override
            public boolean a(String appId) {
                return api.registerApp(appId);
            }

            @Override
            public boolean a() {
                return api.isWXAppInstalled();
            }

            @Override
            public boolean b() {
                return api.getWXAppSupportAPI() >= Build.MIN_SDK_INT;
            }

            @Override
            public boolean a(com.tencent.c.b.e.b request) {
                WXMediaMessage message = new WXMediaMessage(new WXTextObject(request.c.e.a_3));
                message.description = request.c.c;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = request.a_3;
                req.message = message;
                req.scene = request.d;
                return api.sendReq(req);
            }
        };
    }
}
