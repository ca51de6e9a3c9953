package com.alibaba.weex.commons.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The candle chart of a layout file: a KLineView filling it, the SizeColor it draws with, and the
 * technical indicator whose values the page shows beside it (MACD from the start).
 */
public class InteractiveKLineLayout extends FrameLayout {
    private static final String MACD = "MACD";
    private final SizeColor sizeColor = new SizeColor();
    private final KLineView kLineView;
    /** The indicator shown, or null when none is. */
    private String shownIndex = MACD;

    public InteractiveKLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        kLineView = new KLineView(context, sizeColor);
        addView(kLineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setKLineHandler(KLineHandler handler) {
        kLineView.setKLineHandler(handler);
    }

    public KLineView getKLineView() {
        return kLineView;
    }

    public SizeColor getSizeColor() {
        return sizeColor;
    }

    /** Lays the chart out again, as after the screen turned. */
    public void notifyView() {
        kLineView.requestLayout();
        kLineView.notifyDataSetChanged();
    }

    public void showMACD() {
        shownIndex = MACD;
        kLineView.invalidate();
    }

    /** Whether an indicator is shown, so that its values have a place on the page. */
    public boolean getShowStock() {
        return shownIndex != null;
    }

    public boolean isShownMACD() {
        return MACD.equals(shownIndex);
    }

    public boolean isShownKDJ() {
        return "KDJ".equals(shownIndex);
    }

    public boolean isShownRSI() {
        return "RSI".equals(shownIndex);
    }

    public boolean isShownBOLL() {
        return "BOLL".equals(shownIndex);
    }

    public boolean isShownMA() {
        return "MA".equals(shownIndex);
    }

    public boolean isShownOSMA() {
        return "OSMA".equals(shownIndex);
    }
}
