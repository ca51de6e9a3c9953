/*
 * Checks KlineChartView against built JSON quotes. It covers where new batches go after drags to
 * either end, what setloadMoreData appends, how typeChannelIndex changes the time labels, and
 * which colours candles are drawn in. Entries are read through the private entrySet field. Each
 * chart is measured and laid out at 200 by 120, so touches and drawing have real coordinates.
 */
package com.alibaba.weex.commons.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.weex.commons.R;
import com.alibaba.weex.commons.charts.Entry;
import com.alibaba.weex.commons.charts.EntrySet;
import com.alibaba.weex.commons.charts.InteractiveKLineLayout;
import com.draleren.app.IndexActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Native graphics lets the last test read real pixel colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KlineChartViewTest {
    private final WXSDKInstance instance = new WXSDKInstance(Robolectric.buildActivity(IndexActivity.class).setup().get());

    /** One bar a close price: open half below, high and low one off, at noon UTC of day c. */
    private static String quotes(int... closes) {
        StringBuilder json = new StringBuilder("[");
        for (int c : closes) {
            // The comma goes before every object but the first, because only "[" has been written
            // when the first is added. For close 5 the bar has open 4.5, high 6, low 4,
            // macd_Signal 0.5 and macd_Macd 0.05. DateTime moves one day per unit of close.
            json.append(json.length() > 1 ? "," : "").append("{\"Open\":").append(c - 0.5).append(",\"High\":").append(c + 1)
                    .append(",\"Low\":").append(c - 1).append(",\"Close\":").append(c)
                    .append(",\"DateTime\":\"/Date(").append(1672574400000L + c * 86400000L).append("+0800)/\"")
                    .append(",\"macd_Signal\":").append(c / 10.0).append(",\"macd_Macd\":").append(c / 100.0).append("}");
        }
        return json.append("]").toString();
    }

    private KlineChartView chart(Map<String, Object> props) throws Exception {
        KlineChartView chart = (KlineChartView) WXSDKEngine.createComponent(instance, "KlineChartView", props);
        FrameLayout host = chart.getHostView();
        // Exact 200 by 120 specs give the chart the size that the drag positions and pixel reads
        // assume.
        host.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 200, 120);
        return chart;
    }

    private static List<Entry> entries(KlineChartView chart) {
        return ((EntrySet) ReflectionHelpers.getField(chart, "entrySet")).getEntryList();
    }

    private static List<Float> closes(KlineChartView chart) {
        List<Float> closes = new ArrayList<>();
        for (Entry entry : entries(chart)) {
            closes.add(entry.getClose());
        }
        return closes;
    }

    /**
     * Sends one down, four evenly spaced moves 20 ms apart and an up at 100 ms, all at y 50. From
     * 40 to 160 the moves land at 70, 100, 130 and 160.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 50, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void dragToTheOldestAsksForMoreWhichGoesInFrontAndLoadMoreIsAppended() throws Exception {
        KlineChartView chart = chart(Collections.singletonMap("quoteData", "[]"));
        assertTrue(closes(chart).isEmpty());
        chart.updateProperties(Collections.singletonMap("quoteData", quotes(3, 4)));
        View kLineView = ((InteractiveKLineLayout) chart.getHostView().findViewById(R.id.kLineLayout)).getKLineView();

        // Dragging right moves toward the oldest bars and fires ScrollKlineChart with isRight
        // true. The quoteData sent after it is put before the existing bars, giving 1, 2, 3, 4.
        drag(kLineView, 40, 160);
        WXSDKInstance.Event event = instance.getFiredEvents().get(instance.getFiredEvents().size() - 1);
        assertEquals("ScrollKlineChart", event.type);
        assertEquals(true, event.params.get("isRight"));
        chart.updateProperties(Collections.singletonMap("quoteData", quotes(1, 2)));
        // setloadMoreData adds its bar after the existing ones, giving closes 1 to 5.
        chart.setloadMoreData(quotes(5));

        assertEquals(List.of(1f, 2f, 3f, 4f, 5f), closes(chart));
        TextView label = chart.getHostView().findViewById(R.id.StockIndex_Text);
        // The label shows the last entry's values: close 5 gives signal 0.5, then macd 0.05.
        assertEquals("MACD 0.5 0.05", label.getText().toString());
    }

    @Test
    public void aDragPastTheNewestMakesTheNextBatchGoAtTheEnd() throws Exception {
        KlineChartView chart = chart(Collections.singletonMap("quoteData", quotes(1, 2)));
        View kLineView = ((InteractiveKLineLayout) chart.getHostView().findViewById(R.id.kLineLayout)).getKLineView();

        // A leftward drag past the newest bar makes the next quoteData go after the existing bars
        // rather than in front of them.
        drag(kLineView, 160, 40);
        chart.updateProperties(Collections.singletonMap("quoteData", quotes(3)));

        assertEquals(List.of(1f, 2f, 3f), closes(chart));
    }

    @Test
    public void typeChannelIndexDropsTheBarsAndPicksTheTimeLabel() throws Exception {
        KlineChartView chart = chart(Collections.singletonMap("quoteData", quotes(1)));
        // With the default channel, the label is month-day followed by a space and more text.
        // Close 1 falls on 01-02.
        assertTrue(entries(chart).get(0).getXLabel().startsWith("01-02 "));

        // Changing typeChannelIndex clears the bars. After that, the label is the full
        // year-month-day date.
        chart.updateProperties(Collections.singletonMap("typeChannelIndex", "2"));
        assertTrue(closes(chart).isEmpty());
        chart.updateProperties(Collections.singletonMap("quoteData", quotes(1)));

        assertEquals("2023-01-02", entries(chart).get(0).getXLabel());
    }

    @Test
    public void candlesAreDrawnInTheRiseAndDropColorsAcrossCandleNumberColumns() throws Exception {
        KlineChartView chart = chart(Collections.singletonMap("quoteData", quotes(2)));
        // This bar has open 3 above close 1, a drop, while quotes(2) has open 1.5 below close 2, a
        // rise.
        chart.setloadMoreData("[{\"Open\":3,\"High\":4,\"Low\":0,\"Close\":1,\"DateTime\":\"/Date(1672660800000+0800)/\"}]");
        // CandleNumber 2 splits the 200-pixel width into two columns. At mid height, x 50 falls in
        // the rising candle and x 150 in the dropping one.
        chart.updateProperties(Map.of("CandleNumber", 2, "riseColor", "#00FF00", "dropColor", "#0000FF"));

        Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        chart.getHostView().draw(new Canvas(bitmap));

        assertEquals(0xFF00FF00, bitmap.getPixel(50, 60));
        assertEquals(0xFF0000FF, bitmap.getPixel(150, 60));
    }
}
