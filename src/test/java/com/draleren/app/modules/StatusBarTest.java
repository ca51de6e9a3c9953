/*
 * Checks that AppModule and UtilsModule act on the status bar the same way. Both toggle the
 * window's fullscreen flag, report the bar height in page pixels, and set system UI flags for each
 * numbered style. Each test calls the module methods by name through Page and then reads the
 * window state from the page's activity.
 */
package com.draleren.app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import com.taobao.weex.utils.WXViewUtils;

import org.apache.weex.commons.util.StatusBarUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppModule and UtilsModule jobs on the status bar: show or hide it, its height, its style. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {
    private final Page page = new Page();

    /**
     * True when the window's FLAG_FULLSCREEN bit is set, which is how a hidden status bar shows up
     * here.
     */
    private boolean fullscreen() {
        return (page.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private int uiFlags() {
        return page.activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    @Test
    public void hidesAndShowsTheStatusBar() throws Exception {
        // UtilsModule takes a boolean and AppModule takes the strings "YES" and "NO"; both must
        // drive the same flag.
        page.call("UtilsModule", "showStatusBar", false);
        assertTrue(fullscreen());
        page.call("UtilsModule", "showStatusBar", true);
        assertEquals(false, fullscreen());
        page.call("AppModule", "showStatusBar", "NO");
        assertTrue(fullscreen());
        page.call("AppModule", "showStatusBar", "YES");
        assertEquals(false, fullscreen());
    }

    @Test
    public void statusBarHeightIsInPagePixels() throws Exception {
        // Converts the bar height from device pixels to the page's width-based pixel unit and
        // truncates it to an int, the value both modules must return.
        int height = (int) WXViewUtils.getWebPxByWidth(StatusBarUtils.getStatusBarHeight(page.activity));
        assertTrue(height > 0);
        assertEquals(height, page.call("AppModule", "getStatusbarHeight"));
        assertEquals(height, page.call("UtilsModule", "getStatusBarHeight"));
    }

    @Test
    public void stylesPickDarkOrLightTextOrFullscreen() throws Exception {
        // Style 0 lays the page out under the bar and adds the light-status-bar flag, which gives
        // dark text.
        page.call("AppModule", "setStatusBarStyle", 0);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, uiFlags());
        // Styles 1 and 2 give layout-fullscreen plus layout-stable, with no light-status-bar flag.
        page.call("UtilsModule", "setStatusBarStyle", 1);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, uiFlags());
        page.call("UtilsModule", "setStatusBarStyle", 0);
        // Setting a colour after style 0 must leave that style's UI flags unchanged.
        page.call("UtilsModule", "setStatusBarColor", "red");
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, uiFlags());
        page.call("UtilsModule", "setStatusBarStyle", 2);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, uiFlags());
        // Style 3 hides the bar through the fullscreen window flag rather than through UI flags.
        page.call("AppModule", "setStatusBarStyle", 3);
        assertTrue(fullscreen());
    }
}
