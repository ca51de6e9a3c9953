/*
 * Holds one page of banner items: an offset and a total as ints, plus a list of nested ResultsBean
 * records, each with about fifty text and numeric fields about a content item. Every member is a
 * bare field with a getter and a setter that stores or returns it unchanged, with no validation,
 * conversion or defaults beyond Java's own (0 for int, null for String and List). Callers fill an
 * instance through the setters and then read it back through the getters. Nothing ties Offset,
 * Total and the list size together.
 */
package com.draleren.app.bean;

import java.util.List;

public class HomeBannerBean {

    /**
     * Offset and Total start at 0 and are never checked against each other or against the size of
     * Results, so paging code that reads them must do its own bounds checks.
     */
    private int Offset;
    private int Total;
    /**
     * Stays null until setResults is called, so iterating getResults() on an instance that was
     * never filled throws a NullPointerException.
     */
    private List<ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public int getTotal() {
        return Total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * list changes this bean.
     */
    public List<ResultsBean> getResults() {
        return Results;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is required; without it
     * the parameter would be assigned to itself and the field would keep its old value.
     */
    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Keeps the caller's list reference as given, so later edits the caller makes to that list
     * show up in getResults(); passing null is accepted and restores the unfilled state.
     */
    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    /**
     * Static nested, so instances are created without an outer bean, e.g. new
     * HomeBannerBean.ResultsBean(), and they hold no reference to the page that lists them.
     */
    public static class ResultsBean {

        /**
         * An int that defaults to 0, so an item whose id was never set cannot be told apart from
         * one whose id really is 0.
         */
        private int Id;
        private String Title;
        private String LinkUrl;
        private String ImageUrl;
        private String FileUrl;
        private String Content;
        /**
         * The four hit counters are independent ints; nothing here keeps them consistent, for
         * example HitsByDay at or below HitsByWeek, and negative values are stored as given.
         */
        private int Hits;
        private int HitsByDay;
        private int HitsByWeek;
        private int HitsByMonth;
        /**
         * All date and time values in this class are plain Strings with no parsing or format
         * check, so any code that turns them into dates must handle null and unexpected text
         * itself.
         */
        private String LastHitsDate;
        /**
         * IsTop, IsRecommend, IsHot and IsColor are Strings, not booleans, so they default to null
         * rather than false and must be tested by comparing text with equals, never with ==.
         */
        private String IsTop;
        private String IsRecommend;
        private String IsHot;
        private String IsColor;
        private String SubTitle;
        /**
         * The lower-case spelling is carried into getTitleformatstring and setTitleformatstring,
         * so renaming the field to match its neighbours also means renaming both accessors and
         * every caller.
         */
        private String titleformatstring;
        private String AddDate;
        private String LastEditDate;
        private String AddUserName;
        private String LastEditUserName;
        private String WritingUserName;
        private String Tags;
        /**
         * ChannelId, SiteId and Taxis are ints defaulting to 0, the same as the other numeric
         * fields, so 0 also stands for "never set".
         */
        private int ChannelId;
        private int SiteId;
        private int Taxis;
        private String Summary;
        private String Author;
        private String Source;
        private int SourceId;
        private int ReferenceId;
        /**
         * IsChecked is text while CheckedLevel beside it is an int; the class does not relate the
         * two, so a checked flag and a level can disagree.
         */
        private String IsChecked;
        private int CheckedLevel;
        private String ChannelImageUrl;
        private String ContentFilePathRule;
        private String ChannelFilePath;
        private String ChannelFilePathRule;
        private String ChannelLinkUrl;
        private String ChannelExtendValues;
        private String ChannelContent;
        private String GroupNameCollection;
        private String ExtendValues;
        private String ContentNoHtmlTag;
        /**
         * From here on the fields mix casing styles and are all Strings; the class stores whatever
         * text it is given and checks none of it.
         */
        private String VideoUrl;
        private String StartTime;
        private String ActivityTime;
        private String firsttext;
        private String consumepoint;
        private String appImageUrl;
        private String authorPic;
        private String analystDataContent;
        private String opentime;
        private String profitAnalystDescriptionName;
        private String translateContentType;

        /**
         * Every getter returns its field directly with no copy or fallback value, so a field that
         * was never set reads back as null or 0.
         */
        public int getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public String getContent() {
            return Content;
        }

        public int getHits() {
            return Hits;
        }

        public int getHitsByDay() {
            return HitsByDay;
        }

        public int getHitsByWeek() {
            return HitsByWeek;
        }

        public int getHitsByMonth() {
            return HitsByMonth;
        }

        public String getLastHitsDate() {
            return LastHitsDate;
        }

        public String getIsTop() {
            return IsTop;
        }

        public String getIsRecommend() {
            return IsRecommend;
        }

        public String getIsHot() {
            return IsHot;
        }

        public String getIsColor() {
            return IsColor;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public String getTitleformatstring() {
            return titleformatstring;
        }

        public String getAddDate() {
            return AddDate;
        }

        public String getLastEditDate() {
            return LastEditDate;
        }

        public String getAddUserName() {
            return AddUserName;
        }

        public String getLastEditUserName() {
            return LastEditUserName;
        }

        public String getWritingUserName() {
            return WritingUserName;
        }

        public String getTags() {
            return Tags;
        }

        public int getChannelId() {
            return ChannelId;
        }

        public int getSiteId() {
            return SiteId;
        }

        public int getTaxis() {
            return Taxis;
        }

        public String getSummary() {
            return Summary;
        }

        public String getAuthor() {
            return Author;
        }

        public String getSource() {
            return Source;
        }

        public int getSourceId() {
            return SourceId;
        }

        public int getReferenceId() {
            return ReferenceId;
        }

        public String getIsChecked() {
            return IsChecked;
        }

        public int getCheckedLevel() {
            return CheckedLevel;
        }

        public String getChannelImageUrl() {
            return ChannelImageUrl;
        }

        public String getContentFilePathRule() {
            return ContentFilePathRule;
        }

        public String getChannelFilePath() {
            return ChannelFilePath;
        }

        public String getChannelFilePathRule() {
            return ChannelFilePathRule;
        }

        public String getChannelLinkUrl() {
            return ChannelLinkUrl;
        }

        public String getChannelExtendValues() {
            return ChannelExtendValues;
        }

        public String getChannelContent() {
            return ChannelContent;
        }

        public String getGroupNameCollection() {
            return GroupNameCollection;
        }

        public String getExtendValues() {
            return ExtendValues;
        }

        public String getContentNoHtmlTag() {
            return ContentNoHtmlTag;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getActivityTime() {
            return ActivityTime;
        }

        public String getFirsttext() {
            return firsttext;
        }

        public String getConsumepoint() {
            return consumepoint;
        }

        public String getAppImageUrl() {
            return appImageUrl;
        }

        public String getAuthorPic() {
            return authorPic;
        }

        public String getAnalystDataContent() {
            return analystDataContent;
        }

        public String getOpentime() {
            return opentime;
        }

        public String getProfitAnalystDescriptionName() {
            return profitAnalystDescriptionName;
        }

        public String getTranslateContentType() {
            return translateContentType;
        }

        /**
         * Every setter accepts any value, including null and negative numbers, and overwrites the
         * field with no check and no notification to other code.
         */
        public void setId(int Id) {
            this.Id = Id;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        /**
         * No range check: a negative count is stored exactly as passed.
         */
        public void setHits(int Hits) {
            this.Hits = Hits;
        }

        public void setHitsByDay(int HitsByDay) {
            this.HitsByDay = HitsByDay;
        }

        public void setHitsByWeek(int HitsByWeek) {
            this.HitsByWeek = HitsByWeek;
        }

        public void setHitsByMonth(int HitsByMonth) {
            this.HitsByMonth = HitsByMonth;
        }

        public void setLastHitsDate(String LastHitsDate) {
            this.LastHitsDate = LastHitsDate;
        }

        public void setIsTop(String IsTop) {
            this.IsTop = IsTop;
        }

        public void setIsRecommend(String IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public void setIsHot(String IsHot) {
            this.IsHot = IsHot;
        }

        public void setIsColor(String IsColor) {
            this.IsColor = IsColor;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public void setTitleformatstring(String titleformatstring) {
            this.titleformatstring = titleformatstring;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
        }

        public void setLastEditDate(String LastEditDate) {
            this.LastEditDate = LastEditDate;
        }

        public void setAddUserName(String AddUserName) {
            this.AddUserName = AddUserName;
        }

        public void setLastEditUserName(String LastEditUserName) {
            this.LastEditUserName = LastEditUserName;
        }

        public void setWritingUserName(String WritingUserName) {
            this.WritingUserName = WritingUserName;
        }

        public void setTags(String Tags) {
            this.Tags = Tags;
        }

        public void setChannelId(int ChannelId) {
            this.ChannelId = ChannelId;
        }

        public void setSiteId(int SiteId) {
            this.SiteId = SiteId;
        }

        public void setTaxis(int Taxis) {
            this.Taxis = Taxis;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public void setReferenceId(int ReferenceId) {
            this.ReferenceId = ReferenceId;
        }

        public void setIsChecked(String IsChecked) {
            this.IsChecked = IsChecked;
        }

        public void setCheckedLevel(int CheckedLevel) {
            this.CheckedLevel = CheckedLevel;
        }

        public void setChannelImageUrl(String ChannelImageUrl) {
            this.ChannelImageUrl = ChannelImageUrl;
        }

        public void setContentFilePathRule(String ContentFilePathRule) {
            this.ContentFilePathRule = ContentFilePathRule;
        }

        public void setChannelFilePath(String ChannelFilePath) {
            this.ChannelFilePath = ChannelFilePath;
        }

        public void setChannelFilePathRule(String ChannelFilePathRule) {
            this.ChannelFilePathRule = ChannelFilePathRule;
        }

        public void setChannelLinkUrl(String ChannelLinkUrl) {
            this.ChannelLinkUrl = ChannelLinkUrl;
        }

        public void setChannelExtendValues(String ChannelExtendValues) {
            this.ChannelExtendValues = ChannelExtendValues;
        }

        public void setChannelContent(String ChannelContent) {
            this.ChannelContent = ChannelContent;
        }

        public void setGroupNameCollection(String GroupNameCollection) {
            this.GroupNameCollection = GroupNameCollection;
        }

        public void setExtendValues(String ExtendValues) {
            this.ExtendValues = ExtendValues;
        }

        public void setContentNoHtmlTag(String ContentNoHtmlTag) {
            this.ContentNoHtmlTag = ContentNoHtmlTag;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setActivityTime(String ActivityTime) {
            this.ActivityTime = ActivityTime;
        }

        public void setFirsttext(String firsttext) {
            this.firsttext = firsttext;
        }

        public void setConsumepoint(String consumepoint) {
            this.consumepoint = consumepoint;
        }

        public void setAppImageUrl(String appImageUrl) {
            this.appImageUrl = appImageUrl;
        }

        public void setAuthorPic(String authorPic) {
            this.authorPic = authorPic;
        }

        public void setAnalystDataContent(String analystDataContent) {
            this.analystDataContent = analystDataContent;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public void setProfitAnalystDescriptionName(String profitAnalystDescriptionName) {
            this.profitAnalystDescriptionName = profitAnalystDescriptionName;
        }

        public void setTranslateContentType(String translateContentType) {
            this.translateContentType = translateContentType;
        }
    }
}
