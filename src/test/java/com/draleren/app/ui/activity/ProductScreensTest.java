/*
 * Tests product detail, its timed refresh and chart period buttons, and the screen for choosing
 * products. The whole class runs with PostingWebView, so the body the chart page posts can be read
 * back and decrypted. The refresh test sleeps the real 5-second period twice, so it runs for over
 * ten seconds. The choice test seeds the saved ids, then drags grid children to reorder, drop and
 * add products, checking the saved list each time.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.API;
import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static com.draleren.app.ui.activity.ContentScreensTest.lastData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.ProductIndexInfoBean;
import com.draleren.app.data.SelectedProductStore;
import com.draleren.app.data.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProductScreensTest.PostingWebView.class)
public class ProductScreensTest {
    @Rule
    public final ApiServer api = new ApiServer();

    /** The web view, keeping what a page posts to its url. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static and never reset, so it holds the last body posted in any test of this class.
         */
        static byte[] posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            // Nothing is loaded; only the posted bytes are kept.
            posted = postData;
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void productDetailShowsTheProductAndRefreshesItWithTheFallingColours() throws Exception {
        ProductIndexInfoBean gold = new ProductIndexInfoBean();
        gold.setId(1);
        gold.setName("Gold");
        gold.setPrice("2034.70");
        gold.setChange("+1.20");
        gold.setUrl("http://api.example/chart");
        // The product reaches the screen as the Serializable "data" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetialActivity.class).putExtra("data", gold);
        ActivityController<ProductDetialActivity> controller = Robolectric.buildActivity(ProductDetialActivity.class, intent).setup();
        ProductDetialActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // The rising change "+1.20" must colour the index green.
        int green = activity.getColor(R.color.draleren_text_green);
        assertEquals("Gold", text(root, R.id.tv_product_name));
        assertEquals(green, ((TextView) activity.findViewById(R.id.tv_product_index)).getCurrentTextColor());
        // 5000 ms is expected as the refresh period from the settings.
        assertEquals(5000, AppConfig.refreshFrequency);

        // the refresh every 5 seconds (the setting's first frequency) answers a falling price
        Thread.sleep(AppConfig.refreshFrequency);
        // The refresh answer carries 2031.50, below the starting 2034.70.
        await(() -> "2031.50".equals(text(root, R.id.tv_product_index)));
        assertEquals(API + "/GetProductIndex.ashx", api.server.getRequests().get(0).url);
        // The product ids go as a JSON array, here just id 1.
        assertTrue(lastData(api.server).contains("\"productArray\":[1]"));
        // 2031.50 - 2034.70 = -3.20, and -3.20 / 2034.70 is about -0.157%, shown as -0.16%.
        assertEquals("-3.20  -0.16%", text(root, R.id.tv_product_updown));
        assertEquals(activity.getColor(R.color.draleren_text_red), ((TextView) activity.findViewById(R.id.tv_product_index)).getCurrentTextColor());

        // back from another screen, the refresh goes on
        controller.pause().stop().start().resume();
        api.server.getRequests().clear();
        Thread.sleep(AppConfig.refreshFrequency);
        await(() -> !api.server.getRequests().isEmpty());
        controller.pause().stop().destroy();
    }

    @Test
    public void productDetailChartButtonsAskForTheirPeriod() throws Exception {
        // Turns the update setting off before the screen starts, so only the button clicks are
        // observed.
        new SettingsStore(RuntimeEnvironment.getApplication()).setUpdateEnabled(false);
        ProductIndexInfoBean gold = new ProductIndexInfoBean();
        gold.setId(1);
        gold.setUrl("http://api.example/chart");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetialActivity.class).putExtra("data", gold);
        ProductDetialActivity activity = Robolectric.buildActivity(ProductDetialActivity.class, intent).setup().get();
        Button day = activity.findViewById(R.id.btn_day);
        day.performClick();
        // The chosen period's button turns disabled and red, while the others stay enabled.
        assertFalse(day.isEnabled());
        assertEquals(Color.RED, day.getCurrentTextColor());
        assertTrue(((Button) activity.findViewById(R.id.btn_hour)).isEnabled());
        // The day button maps to type 2 and the week button to type 3.
        assertTrue(activity.buildRequestJson(gold).contains("\"type\":2"));
        // The same request JSON must reach the chart page encrypted, through postUrl.
        assertTrue(api.decrypt(new String(PostingWebView.posted, StandardCharsets.UTF_8)).contains("\"type\":2"));
        activity.findViewById(R.id.btn_week).performClick();
        assertTrue(activity.buildRequestJson(gold).contains("\"type\":3"));
    }

    /** A finger put down on one child of the grid and lifted on another (the same: a tap). */
    private static void drag(ViewGroup grid, int from, int to) {
        // Touches 5 px inside each child's top-left corner; a child's left and top are relative to
        // the grid, which receives the events.
        View a = grid.getChildAt(from), b = grid.getChildAt(to);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.getLeft() + 5, a.getTop() + 5, 0));
        // When from equals to, only down and up are sent, which the grid treats as a tap.
        if (from != to) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, b.getLeft() + 5, b.getTop() + 5, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, b.getLeft() + 5, b.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myOptionalSplitsTheProductsAndKeepsTheChosenOnes() {
        // Ids "2" then "1" are saved, and the saved order sets the grid order, so Silver (id 2)
        // comes first.
        SelectedProductStore.saveSelectedIds(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("2", "1")));
        MyOptionalActivity activity = Robolectric.buildActivity(MyOptionalActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup selected = activity.findViewById(R.id.selected_gridview);
        ViewGroup unselected = activity.findViewById(R.id.unselected_gridview);
        assertEquals(2, selected.getChildCount());
        assertEquals("Silver", ((TextView) selected.getChildAt(0)).getText());
        // Every product not chosen, 24 in all, goes to the other grid.
        assertEquals(24, unselected.getChildCount());

        // Dropping the first child on the second swaps them, and the saved order becomes 1, 2.
        drag(selected, 0, 1);
        assertEquals(Arrays.asList("1", "2"), SelectedProductStore.loadSelectedIds(activity));
        assertEquals("Gold", ((TextView) selected.getChildAt(0)).getText());

        // A tap on a chosen product drops it, so Gold leaves and the other grid grows to 25.
        drag(selected, 0, 0);
        assertEquals(Arrays.asList("2"), SelectedProductStore.loadSelectedIds(activity));
        assertEquals(25, unselected.getChildCount());
        String added = ((TextView) unselected.getChildAt(0)).getText().toString();
        // A tap on an unchosen product adds it after the chosen ones already there.
        drag(unselected, 0, 0);
        assertEquals(2, SelectedProductStore.loadSelectedIds(activity).size());
        assertEquals(added, ((TextView) selected.getChildAt(1)).getText());
    }
}
