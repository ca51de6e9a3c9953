/* Stand-in for the QQ open SDK's token (not served; a sign-in service): it carries the app ID
 * that QQAuth was made for. */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
