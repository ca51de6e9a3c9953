package com.alibaba.weex.commons.charts;

import android.view.MotionEvent;

/**
 * What a KLineView tells its owner: a drag past the oldest candle (left) or the newest (right),
 * taps, and a candle highlighted by a long press or released.
 */
public interface KLineHandler {
    void onLeftRefresh();

    void onRightRefresh();

    void onSingleTap(MotionEvent e, float x, float y);

    void onCancelHighlight();

    void onHighlight(Entry e, int entryIndex, float x, float y);

    void onDoubleTap(MotionEvent e, float x, float y);
}
