/*
 * Holds one page of items: an offset and a total as ints, plus a list of nested ResultsBean
 * records. Each record repeats the first block of fields of the banner item, ending with
 * titleformatstring, and adds a public isOpened flag. The accessors only store and return fields,
 * with no checks or copies. This is a separate type, so items cannot be passed where a banner item
 * is expected without copying each field across.
 */
package com.draleren.app.bean;

import java.util.List;

public class HomeTeacherNewsBean {

    /**
     * Offset and Total default to 0 and are not checked against the size of Results.
     */
    private int Offset;
    private int Total;
    /**
     * Null until setResults is called; readers must check for null before iterating.
     */
    private List<ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public int getTotal() {
        return Total;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<ResultsBean> getResults() {
        return Results;
    }

    /**
     * this. is needed because the parameter shadows the field; without it the setter would do
     * nothing.
     */
    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Keeps the caller's list reference as passed, so the caller and this bean share one list.
     */
    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }


    /**
     * Static nested, so instances are built on their own, e.g. new
     * HomeTeacherNewsBean.ResultsBean().
     */
    public static class ResultsBean {

        /**
         * Defaults to 0, so an item with no id set looks the same as one with id 0.
         */
        private int Id;
        private String Title;
        private String LinkUrl;
        private String ImageUrl;
        private String FileUrl;
        private String Content;
        /**
         * The hit counters are separate ints that the class never reconciles with each other.
         */
        private int Hits;
        private int HitsByDay;
        private int HitsByWeek;
        private int HitsByMonth;
        /**
         * Dates are kept as raw Strings; parsing and its failures are left to the callers.
         */
        private String LastHitsDate;
        /**
         * The Is… flags are Strings that default to null, so they must be compared as text and
         * null-checked.
         */
        private String IsTop;
        private String IsRecommend;
        private String IsHot;
        private String IsColor;
        private String SubTitle;
        private String AddDate;
        private String LastEditDate;
        private String AddUserName;
        private String LastEditUserName;
        private String WritingUserName;
        private String Tags;
        private int ChannelId;
        private int SiteId;
        private int Taxis;
        private String Summary;
        private String Author;
        private String Source;
        private int SourceId;
        private int ReferenceId;
        /**
         * IsChecked is text and CheckedLevel is an int, and nothing keeps them in agreement.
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
         * Its lower-case name is mirrored in getTitleformatstring and setTitleformatstring, so
         * renaming it means renaming callers too.
         */
        private String titleformatstring;
        /**
         * The only public field, with no getter or setter, so it is read and written directly; it
         * starts false per Java defaults. Code that copies an item through its accessors would
         * leave this flag false on the copy.
         */
        public boolean isOpened;

        /**
         * Getters return fields unchanged; fields that were never set read back as null or 0.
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

        public String getTitleformatstring() {
            return titleformatstring;
        }

        /**
         * Setters store any value, including null or negatives, without validation.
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
         * A negative hit count is stored as passed; no range is enforced.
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

        public void setTitleformatstring(String titleformatstring) {
            this.titleformatstring = titleformatstring;
        }
    }
}
