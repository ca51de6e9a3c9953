/*
 * Holds a calendar listing: two int header values and a list of ResultsBean entries. Each entry
 * carries mostly String fields, covering times, country, indicator name, three value strings and
 * flags, plus one int, Taxis. No method validates, parses or converts anything; getters return
 * what the setters stored, with 0 for unset ints and null for unset references. Total is
 * independent of Results, so the list's size is not tied to Total.
 */
package com.draleren.app.bean;

import java.util.List;

public class CalendarContentBean {


    /**
     * An instance built without calling setResults returns null from getResults, so iterate only
     * after a null check.
     */
    private int Offset;
    private int Total;
    private List<ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public void setOffset(int offset) {
        // Case alone tells the parameter offset from the field Offset, which is why this
        // assignment works without this.
        Offset = offset;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setResults(List<ResultsBean> results) {
        // The given list is kept by reference; no copy is made.
        Results = results;
    }

    /**
     * Field names, including ForcastValue and CalenderTime, are exactly as spelled here; renaming
     * one changes the matching getter and setter names too.
     */
    public static class ResultsBean {
        private String ID;
        private String Title;
        private String Importance;
        private String CalenderTime;
        private String CalenderOn;
        private String CalenderType;
        private String Country;
        private String IndicatorName;
        /**
         * PredictedValue, ForcastValue and PublishedValue are separate Strings; the class neither
         * compares them nor converts them to numbers, and any of them may be null.
         */
        private String PredictedValue;
        private String ForcastValue;
        private String PublishedValue;
        private String RelationSymbol;
        private String BullishOrBearish;
        private String Source;
        private String SourceID;
        /**
         * IsPublished and IsChecked are Strings rather than booleans, so the caller decides which
         * text means true.
         */
        private String IsPublished;
        private String IsChecked;
        private String AddDate;
        private String LastEditDate;
        /**
         * Taxis is the only int in this record, so it reads as 0 rather than null when never set.
         */
        private int Taxis;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            // this. is needed because the parameter shadows the field of the same name.
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImportance() {
            return Importance;
        }

        public void setImportance(String Importance) {
            this.Importance = Importance;
        }

        public String getCalenderTime() {
            return CalenderTime;
        }

        public void setCalenderTime(String CalenderTime) {
            this.CalenderTime = CalenderTime;
        }

        public String getCalenderOn() {
            return CalenderOn;
        }

        public void setCalenderOn(String CalenderOn) {
            this.CalenderOn = CalenderOn;
        }

        public String getCalenderType() {
            return CalenderType;
        }

        public void setCalenderType(String CalenderType) {
            this.CalenderType = CalenderType;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String Country) {
            this.Country = Country;
        }

        public String getIndicatorName() {
            return IndicatorName;
        }

        public void setIndicatorName(String IndicatorName) {
            this.IndicatorName = IndicatorName;
        }

        public String getPredictedValue() {
            return PredictedValue;
        }

        public void setPredictedValue(String PredictedValue) {
            this.PredictedValue = PredictedValue;
        }

        public String getForcastValue() {
            return ForcastValue;
        }

        public void setForcastValue(String ForcastValue) {
            this.ForcastValue = ForcastValue;
        }

        public String getPublishedValue() {
            return PublishedValue;
        }

        public void setPublishedValue(String PublishedValue) {
            this.PublishedValue = PublishedValue;
        }

        public String getRelationSymbol() {
            return RelationSymbol;
        }

        public void setRelationSymbol(String RelationSymbol) {
            this.RelationSymbol = RelationSymbol;
        }

        public String getBullishOrBearish() {
            return BullishOrBearish;
        }

        public void setBullishOrBearish(String BullishOrBearish) {
            this.BullishOrBearish = BullishOrBearish;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getSourceID() {
            return SourceID;
        }

        public void setSourceID(String SourceID) {
            this.SourceID = SourceID;
        }

        public String getIsPublished() {
            return IsPublished;
        }

        public void setIsPublished(String IsPublished) {
            this.IsPublished = IsPublished;
        }

        public String getIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(String IsChecked) {
            this.IsChecked = IsChecked;
        }

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
        }

        public String getLastEditDate() {
            return LastEditDate;
        }

        public void setLastEditDate(String LastEditDate) {
            this.LastEditDate = LastEditDate;
        }

        public int getTaxis() {
            return Taxis;
        }

        public void setTaxis(int Taxis) {
            this.Taxis = Taxis;
        }
    }

}
