package com.alibaba.weex.commons.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * The candles of a chart, oldest first, and the live price line. computeStockIndex works out the
 * price range the chart is drawn over.
 */
public class EntrySet {
    private final List<Entry> entryList = new ArrayList<>();
    /** The latest live price; 0 means none has come. */
    private float lineData;
    private float minPrice;
    private float maxPrice;

    public List<Entry> getEntryList() {
        return entryList;
    }

    /** Older candles: they go before the ones already held, in their own order. */
    public void insertFirst(List<Entry> entries) {
        entryList.addAll(0, entries);
    }

    /** Newer candles: they go after the ones already held. */
    public void addEntries(List<Entry> entries) {
        entryList.addAll(entries);
    }

    public void setLineData(float lineData) {
        this.lineData = lineData;
    }

    public float getLineData() {
        return lineData;
    }

    /** The lowest low and highest high of all candles, widened to take in the live price line. */
    public void computeStockIndex() {
        minPrice = Float.MAX_VALUE;
        maxPrice = -Float.MAX_VALUE;
        for (Entry entry : entryList) {
            minPrice = Math.min(minPrice, entry.getLow());
            maxPrice = Math.max(maxPrice, entry.getHigh());
        }
        if (lineData > 0) {
            minPrice = Math.min(minPrice, lineData);
            maxPrice = Math.max(maxPrice, lineData);
        }
        if (minPrice > maxPrice) {
            minPrice = 0;
            maxPrice = 0;
        }
    }

    public float getMinPrice() {
        return minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }
}
