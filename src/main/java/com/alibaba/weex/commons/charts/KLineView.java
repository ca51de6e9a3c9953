package com.alibaba.weex.commons.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the newest candles of its EntrySet. A drag scrolls back through older ones; dragging past
 * the oldest asks the handler for more (onLeftRefresh), dragging past the newest tells it
 * (onRightRefresh), once until the data changes or the refresh completes. A long press highlights
 * the candle under the finger until it lifts.
 */
public class KLineView extends View {
    private final KLineRender render;
    private final GestureDetector detector;
    private EntrySet entrySet = new EntrySet();
    private KLineHandler handler;
    /** How many candles the view is scrolled back from the newest. */
    private float scrolled;
    private boolean refreshing;
    private int highlight = -1;

    public KLineView(Context context, SizeColor sizeColor) {
        super(context);
        render = new KLineRender(sizeColor, 10 * context.getResources().getDisplayMetrics().scaledDensity);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (highlight != -1) {
                    highlightAt(e2.getX(), e2.getY());
                } else {
                    scrollCandles(distanceX);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                highlightAt(e.getX(), e.getY());
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (handler != null) {
                    handler.onSingleTap(e, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (handler != null) {
                    handler.onDoubleTap(e, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setKLineHandler(KLineHandler handler) {
        this.handler = handler;
    }

    public void setEntrySet(EntrySet entrySet) {
        this.entrySet = entrySet;
        scrolled = 0;
        highlight = -1;
        notifyDataSetChanged();
    }

    public KLineRender getRender() {
        return render;
    }

    /** The candles changed: a refresh in progress is over, and the view draws them again. */
    public void notifyDataSetChanged() {
        refreshing = false;
        scrolled = Math.min(scrolled, maxScroll());
        invalidate();
    }

    /** Ends a refresh that brought no change to the candles; when it succeeded, the view redraws. */
    public void refreshComplete(boolean success) {
        refreshing = false;
        if (success) {
            invalidate();
        }
    }

    private int maxScroll() {
        return Math.max(0, entrySet.getEntryList().size() - render.getVisibleCount());
    }

    private int firstVisible() {
        return maxScroll() - Math.round(scrolled);
    }

    private void scrollCandles(float distanceX) {
        float width = render.getCandleWidth();
        if (width <= 0) {
            return;
        }
        // A drag to the right (negative distance) brings older candles in from the left.
        scrolled -= distanceX / width;
        if (scrolled > maxScroll()) {
            scrolled = maxScroll();
            if (distanceX < 0 && !refreshing && handler != null) {
                refreshing = true;
                handler.onLeftRefresh();
            }
        } else if (scrolled < 0) {
            scrolled = 0;
            if (distanceX > 0 && !refreshing && handler != null) {
                refreshing = true;
                handler.onRightRefresh();
            }
        }
        invalidate();
    }

    private void highlightAt(float x, float y) {
        int size = entrySet.getEntryList().size();
        if (size == 0) {
            return;
        }
        highlight = render.indexAt(x, firstVisible(), size);
        invalidate();
        if (handler != null) {
            handler.onHighlight(entrySet.getEntryList().get(highlight), highlight, x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && highlight != -1) {
            highlight = -1;
            invalidate();
            if (handler != null) {
                handler.onCancelHighlight();
            }
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render.setViewSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render.render(canvas, entrySet, firstVisible(), highlight);
    }
}
