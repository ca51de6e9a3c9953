/*
 * Holds one content listing: two int header values and a list of ResultsBean records, each a set
 * of String fields with plain getters and setters. Nothing here checks or converts values, so an
 * unset int reads as 0 and an unset reference as null, and callers must handle both. Total and
 * Results are stored separately, so Total need not match the list's size.
 */
package com.draleren.app.bean;

import java.util.List;

public class AboutContentBean {


    /**
     * Offset and Total start at 0 and Results at null until a setter runs; no setter rejects
     * negative numbers or null.
     */
    private int Offset;
    private int Total;
    private List<ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public void setOffset(int offset) {
        // No this. is needed here because the parameter offset differs in case from the field
        // Offset, and Java names are case-sensitive.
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

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getResults.
     */
    public void setResults(List<ResultsBean> results) {
        Results = results;
    }

    /**
     * Every field is a String, including the dates, IsChecked and Importance, so any parsing or
     * comparison is left to the caller; the setters store values unchecked.
     */
    public static class ResultsBean {
        private String ID;
        private String Title;
        private String TitleNoTag;
        private String Author;
        private String Source;
        private String SourceID;
        private String Importance;
        private String Content;
        private String ContentNoTag;
        private String ImageUrl;
        private String IsChecked;
        private String PublishDate;
        private String AddDate;
        private String LastEditDate;
        private String ContentFilePathRule;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            // this. is required because the parameter has the same name as the field; without it
            // the assignment would only overwrite the parameter.
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTitleNoTag() {
            return TitleNoTag;
        }

        public void setTitleNoTag(String TitleNoTag) {
            this.TitleNoTag = TitleNoTag;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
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

        public String getImportance() {
            return Importance;
        }

        public void setImportance(String Importance) {
            this.Importance = Importance;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getContentNoTag() {
            return ContentNoTag;
        }

        public void setContentNoTag(String ContentNoTag) {
            this.ContentNoTag = ContentNoTag;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(String IsChecked) {
            this.IsChecked = IsChecked;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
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

        public String getContentFilePathRule() {
            return ContentFilePathRule;
        }

        public void setContentFilePathRule(String ContentFilePathRule) {
            this.ContentFilePathRule = ContentFilePathRule;
        }
    }

}
