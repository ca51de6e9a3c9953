/*
 * Carries a page of content entries: Offset, Total and a list of ResultsBean, each a flat record
 * of text, counters and flags with getters and setters. No method here parses, validates or
 * derives anything; the setters store their argument as given, so derived-looking fields such as
 * titleFormatString or ContentNoHtmlTag are only as current as whoever last set them. ResultsBean
 * overrides neither equals nor hashCode, so entries compare by reference.
 */
package com.draleren.app.bean;

import java.util.List;

public class StartBannerBean {

    /**
     * Offset and Total are stored as given; nothing compares Total with the size of Results.
     */
    private int Offset;
    private int Total;
    private List<ResultsBean> Results;

    public int getOffset() {
        return Offset;
    }

    public int getTotal() {
        return Total;
    }

    /**
     * Returns the stored list itself (null until set), so changes through it affect this bean.
     */
    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    /**
     * With no toString override, logging an entry shows only its class name and hash, and two
     * entries with the same Id are still unequal.
     */
    public static class ResultsBean {

            /**
             * ActivityTime and StartTime are two unrelated text fields here; nothing checks their
             * order.
             */
            private String ActivityTime;
            private String AddDate;
            private String AddUserName;
            /**
             * alink and bannerurl use lower-case names, unlike most neighbours, and are read
             * through getAlink and getBannerurl.
             */
            private String alink;
            private String Author;
            private String bannerurl;
            private String ChannelContent;
            private String ChannelExtendValues;
            private String ChannelFilePath;
            private String ChannelFilePathRule;
            private int ChannelId;
            private String ChannelImageUrl;
            private String ChannelLinkUrl;
            private String Check_CheckDate;
            private String Check_Reasons;
            private String Check_UserName;
            private int CheckedLevel;
            private String Content;
            private String ContentFilePathRule;
            /**
             * Held independently of Content: setContent does not strip tags into this field.
             */
            private String ContentNoHtmlTag;
            private String ExtendValues;
            private String FileUrl;
            private String GroupNameCollection;
            /**
             * Hits and the other int fields read 0 until set, so an absent value looks like a real
             * zero.
             */
            private int Hits;
            private int HitsByDay;
            private int HitsByMonth;
            private int HitsByWeek;
            /**
             * Id is an int with default 0, so an entry not yet filled reports Id 0.
             */
            private int Id;
            private String ImageUrl;
            /**
             * The Is* flags are Strings, not booleans, so a test must compare text; nothing here
             * maps them to true or false.
             */
            private String IsChecked;
            private String IsColor;
            private String IsHot;
            private String IsRecommend;
            private String IsTop;
            /**
             * Date and time fields such as AddDate, LastEditDate, LastHitsDate and StartTime are
             * kept as raw text with no parsing or time-zone handling.
             */
            private String LastEditDate;
            private String LastEditUserName;
            private String LastHitsDate;
            private String LinkUrl;
            private int ReferenceId;
            private int SiteId;
            private String Source;
            private int SourceId;
            private String StartTime;
            private String SubTitle;
            private String Summary;
            private String Tags;
            private int Taxis;
            private String Title;
            private String VideoUrl;
            private String WritingUserName;
            /**
             * profitAnalystDescriptionName, analystDataContent and authorPic are plain text like
             * the rest; their getters return them unchanged.
             */
            private String profitAnalystDescriptionName;
            private String analystDataContent;
            private String authorPic;//作者头像
            /**
             * Not computed from Title here; setTitle leaves it unchanged, so whoever sets Title
             * must refresh it too.
             */
            private String titleFormatString;//格式化后的标题
            /**
             * A separate image field from ImageUrl and ChannelImageUrl; no getter here falls back
             * from one to another.
             */
            private String appImageUrl;//app移动端话题图片显示

            /**
             * Plain read and write; setAppImageUrl does not touch ImageUrl.
             */
            public String getAppImageUrl() {
                return appImageUrl;
            }

            public void setAppImageUrl(String appImageUrl) {
                this.appImageUrl = appImageUrl;
            }

            public String getTitleFormatString() {
                return titleFormatString;
            }

            public void setTitleFormatString(String titleFormatString) {
                this.titleFormatString = titleFormatString;
            }

            public String getAuthorPic() {
                return authorPic;
            }

            public void setAuthorPic(String authorPic) {
                this.authorPic = authorPic;
            }

            public String getAnalystDataContent() {
                return analystDataContent;
            }

            public void setAnalystDataContent(String analystDataContent) {
                this.analystDataContent = analystDataContent;
            }

            public String getProfitAnalystDescriptionName() {
                return profitAnalystDescriptionName;
            }

            public void setProfitAnalystDescriptionName(String profitAnalystDescriptionName) {
                this.profitAnalystDescriptionName = profitAnalystDescriptionName;
            }

            /**
             * Returns the bannerurl text as stored, with no check that it is a valid URL.
             */
            public String getBannerurl() {
                return bannerurl;
            }

            public void setBannerurl(String bannerurl) {
                this.bannerurl = bannerurl;
            }

            public String getActivityTime() {
                return ActivityTime;
            }

            public String getAddDate() {
                return AddDate;
            }

            public String getAddUserName() {
                return AddUserName;
            }

            /**
             * Returns alink as stored; null until set.
             */
            public String getAlink() {
                return alink;
            }

            public void setAlink(String alink) {
                this.alink = alink;
            }

            /**
             * Author is separate from AddUserName, LastEditUserName and WritingUserName; each is
             * read as set.
             */
            public String getAuthor() {
                return Author;
            }


            /**
             * Channel fields are stored per entry; entries with the same ChannelId do not share
             * them.
             */
            public String getChannelContent() {
                return ChannelContent;
            }

            public String getChannelExtendValues() {
                return ChannelExtendValues;
            }

            public String getChannelFilePath() {
                return ChannelFilePath;
            }

            public String getChannelFilePathRule() {
                return ChannelFilePathRule;
            }

            /**
             * 0 until set, which a caller can't tell from a real channel 0.
             */
            public int getChannelId() {
                return ChannelId;
            }

            public String getChannelImageUrl() {
                return ChannelImageUrl;
            }

            public String getChannelLinkUrl() {
                return ChannelLinkUrl;
            }

            /**
             * The three Check_ values are set independently of IsChecked and CheckedLevel; nothing
             * here keeps them in step.
             */
            public String getCheck_CheckDate() {
                return Check_CheckDate;
            }

            public String getCheck_Reasons() {
                return Check_Reasons;
            }

            public String getCheck_UserName() {
                return Check_UserName;
            }

            public int getCheckedLevel() {
                return CheckedLevel;
            }

            /**
             * Returns the stored text unchanged; any HTML it holds is not escaped or stripped
             * here.
             */
            public String getContent() {
                return Content;
            }

            public String getContentFilePathRule() {
                return ContentFilePathRule;
            }

            public String getContentNoHtmlTag() {
                return ContentNoHtmlTag;
            }

            public String getExtendValues() {
                return ExtendValues;
            }

            /**
             * FileUrl, LinkUrl, VideoUrl and ChannelLinkUrl are distinct text fields; no getter
             * builds one from another.
             */
            public String getFileUrl() {
                return FileUrl;
            }

            public String getGroupNameCollection() {
                return GroupNameCollection;
            }

            /**
             * Hits and the day, week and month counts are four separate ints; none is summed from
             * the others.
             */
            public int getHits() {
                return Hits;
            }

            public int getHitsByDay() {
                return HitsByDay;
            }

            public int getHitsByMonth() {
                return HitsByMonth;
            }

            public int getHitsByWeek() {
                return HitsByWeek;
            }

            public int getId() {
                return Id;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            /**
             * Returns raw text; treat null (never set) separately from any false-like value.
             */
            public String getIsChecked() {
                return IsChecked;
            }

            public String getIsColor() {
                return IsColor;
            }

            public String getIsHot() {
                return IsHot;
            }

            public String getIsRecommend() {
                return IsRecommend;
            }

            public String getIsTop() {
                return IsTop;
            }

            /**
             * Text as sent; compare only after parsing, since string order need not match time
             * order.
             */
            public String getLastEditDate() {
                return LastEditDate;
            }

            public String getLastEditUserName() {
                return LastEditUserName;
            }

            public String getLastHitsDate() {
                return LastHitsDate;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            /**
             * ReferenceId, SiteId and SourceId default to 0 like the other int fields.
             */
            public int getReferenceId() {
                return ReferenceId;
            }

            public int getSiteId() {
                return SiteId;
            }

            public String getSource() {
                return Source;
            }

            public int getSourceId() {
                return SourceId;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public String getSummary() {
                return Summary;
            }

            public String getTags() {
                return Tags;
            }

            /**
             * Taxis is only stored; no list here is sorted by it.
             */
            public int getTaxis() {
                return Taxis;
            }

            public String getTitle() {
                return Title;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public String getWritingUserName() {
                return WritingUserName;
            }

            /**
             * Each setter below only assigns; none validates, trims or updates a related field.
             */
            public void setActivityTime(String ActivityTime) {
                this.ActivityTime = ActivityTime;
            }

            public void setAddDate(String AddDate) {
                this.AddDate = AddDate;
            }

            public void setAddUserName(String AddUserName) {
                this.AddUserName = AddUserName;
            }


            public void setAuthor(String Author) {
                this.Author = Author;
            }


            public void setChannelContent(String ChannelContent) {
                this.ChannelContent = ChannelContent;
            }

            public void setChannelExtendValues(String ChannelExtendValues) {
                this.ChannelExtendValues = ChannelExtendValues;
            }

            public void setChannelFilePath(String ChannelFilePath) {
                this.ChannelFilePath = ChannelFilePath;
            }

            public void setChannelFilePathRule(String ChannelFilePathRule) {
                this.ChannelFilePathRule = ChannelFilePathRule;
            }

            /**
             * Changing ChannelId does not update the Channel text fields.
             */
            public void setChannelId(int ChannelId) {
                this.ChannelId = ChannelId;
            }

            public void setChannelImageUrl(String ChannelImageUrl) {
                this.ChannelImageUrl = ChannelImageUrl;
            }

            public void setChannelLinkUrl(String ChannelLinkUrl) {
                this.ChannelLinkUrl = ChannelLinkUrl;
            }

            public void setCheck_CheckDate(String Check_CheckDate) {
                this.Check_CheckDate = Check_CheckDate;
            }

            public void setCheck_Reasons(String Check_Reasons) {
                this.Check_Reasons = Check_Reasons;
            }

            public void setCheck_UserName(String Check_UserName) {
                this.Check_UserName = Check_UserName;
            }

            public void setCheckedLevel(int CheckedLevel) {
                this.CheckedLevel = CheckedLevel;
            }

            /**
             * Leaves ContentNoHtmlTag as it was; set both when content changes.
             */
            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setContentFilePathRule(String ContentFilePathRule) {
                this.ContentFilePathRule = ContentFilePathRule;
            }

            public void setContentNoHtmlTag(String ContentNoHtmlTag) {
                this.ContentNoHtmlTag = ContentNoHtmlTag;
            }

            public void setExtendValues(String ExtendValues) {
                this.ExtendValues = ExtendValues;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public void setGroupNameCollection(String GroupNameCollection) {
                this.GroupNameCollection = GroupNameCollection;
            }

            /**
             * Any int is accepted, including negative counts.
             */
            public void setHits(int Hits) {
                this.Hits = Hits;
            }

            public void setHitsByDay(int HitsByDay) {
                this.HitsByDay = HitsByDay;
            }

            public void setHitsByMonth(int HitsByMonth) {
                this.HitsByMonth = HitsByMonth;
            }

            public void setHitsByWeek(int HitsByWeek) {
                this.HitsByWeek = HitsByWeek;
            }

            /**
             * No uniqueness is enforced; two entries can share an Id.
             */
            public void setId(int Id) {
                this.Id = Id;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            /**
             * Accepts any text; no check that it is a recognised flag value.
             */
            public void setIsChecked(String IsChecked) {
                this.IsChecked = IsChecked;
            }

            public void setIsColor(String IsColor) {
                this.IsColor = IsColor;
            }

            public void setIsHot(String IsHot) {
                this.IsHot = IsHot;
            }

            public void setIsRecommend(String IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public void setIsTop(String IsTop) {
                this.IsTop = IsTop;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public void setLastEditUserName(String LastEditUserName) {
                this.LastEditUserName = LastEditUserName;
            }

            public void setLastHitsDate(String LastHitsDate) {
                this.LastHitsDate = LastHitsDate;
            }

            public void setLinkUrl(String LinkUrl) {
                this.LinkUrl = LinkUrl;
            }

            public void setReferenceId(int ReferenceId) {
                this.ReferenceId = ReferenceId;
            }

            public void setSiteId(int SiteId) {
                this.SiteId = SiteId;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            /**
             * SourceId and Source are set separately and can disagree.
             */
            public void setSourceId(int SourceId) {
                this.SourceId = SourceId;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setSubTitle(String SubTitle) {
                this.SubTitle = SubTitle;
            }

            public void setSummary(String Summary) {
                this.Summary = Summary;
            }

            public void setTags(String Tags) {
                this.Tags = Tags;
            }

            public void setTaxis(int Taxis) {
                this.Taxis = Taxis;
            }

            /**
             * Leaves titleFormatString untouched, so the formatted title can go stale after this
             * call.
             */
            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            /**
             * WritingUserName is stored apart from Author and AddUserName.
             */
            public void setWritingUserName(String WritingUserName) {
                this.WritingUserName = WritingUserName;
            }
    }
}
