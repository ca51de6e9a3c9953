package com.draleren.app.bean;

import java.util.List;

/**
 * K线图分析图/行情分析图数据
 */
public class ProductLineBean {

    /**
     * The getter returns the list that was set, not a copy. It is null until setResults is called.
     */
    private int Offset;
    private int Total;
    private List<ProductLineBean$ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public int getTotal() {
        return Total;
    }

    public List<ProductLineBean$ResultsBean> getResults() {
        return Results;
    }

    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setResults(List<ProductLineBean$ResultsBean> Results) {
        this.Results = Results;
    }

    @Override
    public String toString() {
        return "ProductLineBean [Offset=" + Offset + ", Total=" + Total
                + ", Results=" + Results + "]";
    }

}
