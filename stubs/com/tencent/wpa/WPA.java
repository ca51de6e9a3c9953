/* Stand-in for the QQ open SDK's WPA (not served): starting a conversation sends an intent to the
 * QQ app (com.tencent.mobileqq) with the QQ number to chat with ("uin"), the first message
 * (EXTRA_TEXT) and the app ID, and answers 0; with no QQ app on the device it answers
 * Tencent.ERROR_QQ_NOT_INSTALLED (-6). */
package com.tencent.wpa;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.Tencent;

public class WPA {
    private final Activity activity;
    private final QQToken token;

    public WPA(Activity activity, QQToken token) {
        this.activity = activity;
        this.token = token;
    }

    public int startWPAConversation(String uin, String message) {
        try {
            activity.getPackageManager().getPackageInfo(Tencent.QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return Tencent.ERROR_QQ_NOT_INSTALLED;
        }
        activity.startActivity(new Intent(Intent.ACTION_SENDTO).setPackage(Tencent.QQ_PACKAGE)
                .putExtra("uin", uin).putExtra(Intent.EXTRA_TEXT, message).putExtra("appId", token.getAppId()));
        return 0;
    }
}
