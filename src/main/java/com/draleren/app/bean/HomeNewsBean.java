/*
 * Holds one page of news entries: an offset and a total as ints, plus a list of nested ResultsBean
 * records whose twelve fields are all Strings. The accessors store and return fields unchanged,
 * with no validation. The outer setters assign without this., which works only because their
 * lower-case parameters differ from the capitalised fields.
 */
package com.draleren.app.bean;

import java.util.List;

public class HomeNewsBean {

    private int Offset;
    private int Total;
    private List<ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public int getTotal() {
        return Total;
    }

    public List<ResultsBean> getResults() {
        return Results;
    }

    /**
     * Renaming the parameter to Offset would make this line assign the parameter to itself and
     * leave the field at 0, because no this. prefix is used.
     */
    public void setOffset(int offset) {
        Offset = offset;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list are visible
     * through getResults().
     */
    public void setResults(List<ResultsBean> results) {
        Results = results;
    }

    /**
     * Unlike the other item beans, ID and SourceID are Strings here, so ids must be compared with
     * equals, and a missing id reads as null, not 0.
     */
    public static class ResultsBean {

        private String Title;
        private String PublishDate;
        private String Source;
        private String Content;
        private String ContentNoTag;
        private String AddDate;
        private String LastEditDate;
        private String IsChecked;
        private String Importance;
        private String ID;
        private String SourceID;
        private String Author;

        /**
         * The same rule as the outer setters applies: the assignment relies on the parameter name
         * being lower-case.
         */
        public void setSourceID(String sourceID) {
            SourceID = sourceID;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public String getTitle() {
            return Title;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public String getSource() {
            return Source;
        }

        public String getContent() {
            return Content;
        }

        public String getContentNoTag() {
            return ContentNoTag;
        }

        public String getAddDate() {
            return AddDate;
        }

        public String getLastEditDate() {
            return LastEditDate;
        }

        public String getIsChecked() {
            return IsChecked;
        }

        public String getImportance() {
            return Importance;
        }

        public String getID() {
            return ID;
        }

        public String getSourceID() {
            return SourceID;
        }

        public String getAuthor() {
            return Author;
        }

        /**
         * These setters use parameter names that match the fields, so they depend on this. to
         * reach the field.
         */
        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setContentNoTag(String ContentNoTag) {
            this.ContentNoTag = ContentNoTag;
        }

        public void setAddDate(String addDate) {
            AddDate = addDate;
        }

        public void setLastEditDate(String lastEditDate) {
            LastEditDate = lastEditDate;
        }

        public void setIsChecked(String isChecked) {
            IsChecked = isChecked;
        }

        public void setImportance(String importance) {
            Importance = importance;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
