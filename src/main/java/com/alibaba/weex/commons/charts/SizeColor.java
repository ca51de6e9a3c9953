package com.alibaba.weex.commons.charts;

import android.graphics.Color;

/**
 * How many candles the chart shows at once in portrait, and the candle colors: rising (close
 * above open), falling (close below open) and neutral (close equal to open).
 */
public class SizeColor {
    private int portraitDefaultVisibleCount = 40;
    private int increasingColor = Color.parseColor("#E94B4B");
    private int decreasingColor = Color.parseColor("#2DB77B");
    private int neutralColor = Color.GRAY;

    public int getPortraitDefaultVisibleCount() {
        return portraitDefaultVisibleCount;
    }

    public void setPortraitDefaultVisibleCount(int portraitDefaultVisibleCount) {
        this.portraitDefaultVisibleCount = portraitDefaultVisibleCount;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setIncreasingColor(int increasingColor) {
        this.increasingColor = increasingColor;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setDecreasingColor(int decreasingColor) {
        this.decreasingColor = decreasingColor;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setNeutralColor(int neutralColor) {
        this.neutralColor = neutralColor;
    }
}
