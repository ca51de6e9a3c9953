package com.draleren.app.bean;

import java.util.List;

public class StartBannerBean {

    /**
     * The getter returns the stored list, which is null until set. Unlike ProductLineBean, this
     * class has no toString.
     */
    private int Offset;
    private int Total;
    private List<StartBannerBean$ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public int getTotal() {
        return Total;
    }

    public List<StartBannerBean$ResultsBean> getResults() {
        return Results;
    }

    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setResults(List<StartBannerBean$ResultsBean> Results) {
        this.Results = Results;
    }


}
