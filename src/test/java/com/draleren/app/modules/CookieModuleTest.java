/*
 * Checks CookieModule's save, delete and load calls against the system CookieManager. A cookie set
 * for a URL is saved under the key member and then deleted. It comes back only when that key is
 * loaded.
 */
package com.draleren.app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CookieModule: a page's cookies saved under a key, deleted, then loaded back. */
@RunWith(RobolectricTestRunner.class)
public class CookieModuleTest {

    @Test
    public void savedCookiesComeBackAfterDelete() throws Exception {
        Page page = new Page();
        String url = "http://cms.example.com:8080/member/login";
        CookieManager cookies = CookieManager.getInstance();
        // The value contains a colon, and the final check needs it back unchanged after the save
        // and load.
        cookies.setCookie(url, "session=ab12:cd");
        page.call("CookieModule", "saveCookie", "member", url);
        page.call("CookieModule", "deleteCookie", url);
        assertNull(cookies.getCookie(url));
        // Loading a key that was never saved leaves the URL without cookies rather than failing.
        page.call("CookieModule", "loadCookie", "never-saved");
        assertNull(cookies.getCookie(url));
        page.call("CookieModule", "loadCookie", "member");
        assertEquals("session=ab12:cd", cookies.getCookie(url));
    }
}
