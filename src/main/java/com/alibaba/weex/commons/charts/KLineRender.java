package com.alibaba.weex.commons.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Draws the candles of an EntrySet into the candle area of a KLineView: one column per candle,
 * SizeColor's visible count across the area, scaled to the set's price range, with the live
 * price line, the time labels of the first and last candle drawn and the highlighted candle.
 */
public class KLineRender {
    private final SizeColor sizeColor;
    private final RectF kLineRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float labelHeight;

    public KLineRender(SizeColor sizeColor, float textSize) {
        this.sizeColor = sizeColor;
        paint.setTextSize(textSize);
        labelHeight = textSize * 1.5f;
    }

    /** The area the candles are drawn in: the view less a strip at the bottom for time labels. */
    public RectF getKLineRect() {
        return kLineRect;
    }

    void setViewSize(int width, int height) {
        kLineRect.set(0, 0, width, Math.max(0, height - labelHeight));
    }

    int getVisibleCount() {
        return Math.max(1, sizeColor.getPortraitDefaultVisibleCount());
    }

    float getCandleWidth() {
        return kLineRect.width() / getVisibleCount();
    }

    /** Index of the candle drawn at x, when the first candle drawn is first. */
    int indexAt(float x, int first, int size) {
        int index = first + (int) ((x - kLineRect.left) / getCandleWidth());
        return Math.max(first, Math.min(index, Math.min(size, first + getVisibleCount()) - 1));
    }

    void render(Canvas canvas, EntrySet entrySet, int first, int highlight) {
        List<Entry> entries = entrySet.getEntryList();
        int last = Math.min(entries.size(), first + getVisibleCount());
        if (first >= last || kLineRect.height() <= 0) {
            return;
        }
        float width = getCandleWidth();
        float gap = width / 6;
        for (int i = first; i < last; i++) {
            Entry entry = entries.get(i);
            float left = kLineRect.left + (i - first) * width;
            float center = left + width / 2;
            if (entry.getClose() > entry.getOpen()) {
                paint.setColor(sizeColor.getIncreasingColor());
            } else if (entry.getClose() < entry.getOpen()) {
                paint.setColor(sizeColor.getDecreasingColor());
            } else {
                paint.setColor(sizeColor.getNeutralColor());
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawLine(center, priceY(entrySet, entry.getHigh()), center, priceY(entrySet, entry.getLow()), paint);
            float top = priceY(entrySet, Math.max(entry.getOpen(), entry.getClose()));
            float bottom = priceY(entrySet, Math.min(entry.getOpen(), entry.getClose()));
            canvas.drawRect(left + gap, top, left + width - gap, Math.max(bottom, top + 1), paint);
        }
        paint.setColor(Color.GRAY);
        if (entrySet.getLineData() > 0) {
            float y = priceY(entrySet, entrySet.getLineData());
            canvas.drawLine(kLineRect.left, y, kLineRect.right, y, paint);
        }
        if (highlight >= first && highlight < last) {
            float x = kLineRect.left + (highlight - first + 0.5f) * width;
            canvas.drawLine(x, kLineRect.top, x, kLineRect.bottom, paint);
        }
        float baseline = kLineRect.bottom + labelHeight * 0.8f;
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(entries.get(first).getXLabel(), kLineRect.left, baseline, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(entries.get(last - 1).getXLabel(), kLineRect.right, baseline, paint);
    }

    private float priceY(EntrySet entrySet, float price) {
        float range = entrySet.getMaxPrice() - entrySet.getMinPrice();
        if (range <= 0) {
            return kLineRect.centerY();
        }
        return kLineRect.bottom - (price - entrySet.getMinPrice()) / range * kLineRect.height();
    }
}
