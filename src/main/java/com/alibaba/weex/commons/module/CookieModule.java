/*
 * Lets scripts save, restore and clear WebView cookies. saveCookie stores "url:cookie" in shared
 * preferences under a key, and loadCookie later splits that value back into a URL and a cookie for
 * CookieManager.
 */
package com.alibaba.weex.commons.module;

import android.os.Build;
import android.webkit.CookieManager;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.utils.SharedPrefsUtil;

public class CookieModule extends WXModule {
    @JSMethod(uiThread = false)
    public void deleteCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        }
    }

    @JSMethod(uiThread = false)
    public void loadCookie(String key) {
        String temp = SharedPrefsUtil.getValue(key,"");
        // saveCookie stored "url:cookie": split at the colon that starts the cookie's "name=",
        // since the url (scheme, port) and the cookie's value may hold colons too.
        String [] cookieArr = temp.split(":(?=[^:/=;\\s]+=)", 2);
        if (cookieArr.length < 2) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(cookieArr[0], cookieArr[1]);
    }

    @JSMethod(uiThread = false)
    public void saveCookie(String key, String url) {
        // If getCookie returns null, string concatenation stores the literal text "null" after the
        // colon.
        CookieManager cookieManager = CookieManager.getInstance();
        SharedPrefsUtil.putValue(key,url+":"+cookieManager.getCookie(url));
    }
}
