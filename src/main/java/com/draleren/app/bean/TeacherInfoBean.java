/*
 * Holds one page of results: an offset, a total and a list of ResultsBean records, each a flat
 * record of content, channel, hit-count and timing fields. Values enter only through setters (or
 * the public isOpened field) and leave through matching getters, with no checks or conversion
 * between them. The outer class is not Serializable while ResultsBean is, so single records can go
 * through Java serialization but the page wrapper cannot.
 */
package com.draleren.app.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherInfoBean {

	/**
	 * Offset and Total default to 0 when never set, so a page with no data and one that reports
	 * zero look the same.
	 */
	private int Offset;
	private int Total;

	/**
	 * Null until setResults runs, so callers iterating getResults must handle that case.
	 */
	private List<ResultsBean> Results;

	public void setOffset(int Offset) {
		this.Offset = Offset;
	}

	public void setTotal(int Total) {
		this.Total = Total;
	}

	/**
	 * Stores the given list reference itself, so later changes the caller makes to that list show
	 * through getResults.
	 */
	public void setResults(List<ResultsBean> Results) {
		this.Results = Results;
	}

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
	 * Static nested class, so it can be created without an outer instance. It implements
	 * Serializable on its own, and every non-transient field below, isOpened included, is written
	 * when an instance is serialized.
	 */
	public static class ResultsBean implements Serializable{
		/**
		 * String fields here stay null until set, and nothing trims, parses or validates the date,
		 * URL or HTML text they hold.
		 */
		private String AddDate;
		private String AddUserName;
		private String Author;
		private String ChannelContent;
		private String ChannelExtendValues;
		private String ChannelFilePath;
		private String ChannelFilePathRule;
		private String ChannelImageUrl;
		private String ChannelLinkUrl;
		/**
		 * ChannelId, CheckedLevel, the Hits counters, Id, ReferenceId, SiteId, SourceId and Taxis
		 * are ints that default to 0, so an unset id cannot be told apart from a real zero.
		 */
		private int ChannelId;
		private int CheckedLevel;
		private String Content;
		private String ContentFilePathRule;
		private String ContentNoHtmlTag;
		/**
		 * EndTime and StartTime are separate from the lowercase endtime and starttime declared
		 * below, and each setter writes only its own field: for example, setEndTime("x") leaves
		 * getEndtime() returning null.
		 */
		private String EndTime;
		private String ExtendValues;
		private String FileUrl;
		private String GroupNameCollection;
		/**
		 * The four Hits counters are independent, and no method keeps HitsByDay, HitsByWeek or
		 * HitsByMonth in line with Hits.
		 */
		private int Hits;
		private int HitsByDay;
		private int HitsByMonth;
		private int HitsByWeek;
		private int Id;
		private String ImageUrl;
		/**
		 * IsChecked through IsTop are typed String rather than boolean, so any text is kept
		 * exactly as given and callers must compare text to read them.
		 */
		private String IsChecked;
		private String IsColor;
		private String IsHot;
		private String IsRecommend;
		private String IsTop;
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
		private String WritingUserName;
		/**
		 * The lowercase fields from here on have accessors such as getVideourl, so bean-style
		 * property names derived from them come out lowercase as well.
		 */
		private String videourl;
		private String titleformatstring;
		public String getVideourl() {
			return videourl;
		}
		public void setVideourl(String videourl) {
			this.videourl = videourl;
		}
		public String getTitleformatstring() {
			return titleformatstring;
		}
		public void setTitleformatstring(String titleformatstring) {
			this.titleformatstring = titleformatstring;
		}
		/**
		 * These fields are declared after the accessors above, but field order in Java does not
		 * affect access, so they are used the same way as the fields at the top.
		 */
		private String activitytype;
		private String endtime;
		private String starttime;
		/**
		 * consumepoint is a String, so any arithmetic on it needs the caller to parse it first and
		 * handle text that is not a number.
		 */
		private String consumepoint;
		private String description;
		private String firsttext;
		private String inertitle;
		private String keyword;
		private String opentime;

		public String getFirsttext() {
			return firsttext;
		}
		public void setFirsttext(String firsttext) {
			this.firsttext = firsttext;
		}
		public String getInertitle() {
			return inertitle;
		}
		public void setInertitle(String inertitle) {
			this.inertitle = inertitle;
		}
		public String getKeyword() {
			return keyword;
		}
		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}
		public String getOpentime() {
			return opentime;
		}
		public void setOpentime(String opentime) {
			this.opentime = opentime;
		}
		public String getConsumepoint() {
			return consumepoint;
		}
		public void setConsumepoint(String consumepoint) {
			this.consumepoint = consumepoint;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public String getEndtime() {
			return endtime;
		}
		/**
		 * Writes only the lowercase endtime; EndTime is set through setEndTime.
		 */
		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}
		public String getStarttime() {
			return starttime;
		}
		/**
		 * Writes only the lowercase starttime; StartTime is set through setStartTime.
		 */
		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}
		public String getActivitytype() {
			return activitytype;
		}
		public void setActivitytype(String activitytype) {
			this.activitytype = activitytype;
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

		public void setChannelImageUrl(String ChannelImageUrl) {
			this.ChannelImageUrl = ChannelImageUrl;
		}

		public void setChannelLinkUrl(String ChannelLinkUrl) {
			this.ChannelLinkUrl = ChannelLinkUrl;
		}

		public void setChannelId(int ChannelId) {
			this.ChannelId = ChannelId;
		}

		public void setCheckedLevel(int CheckedLevel) {
			this.CheckedLevel = CheckedLevel;
		}

		public void setContent(String Content) {
			this.Content = Content;
		}

		public void setContentFilePathRule(String ContentFilePathRule) {
			this.ContentFilePathRule = ContentFilePathRule;
		}

		public void setContentNoHtmlTag(String ContentNoHtmlTag) {
			this.ContentNoHtmlTag = ContentNoHtmlTag;
		}

		/**
		 * Sets the capitalised EndTime and leaves the lowercase endtime untouched.
		 */
		public void setEndTime(String EndTime) {
			this.EndTime = EndTime;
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
		 * Id takes any int, including 0 and negatives, and nothing checks it against other records
		 * for duplicates.
		 */
		public void setId(int Id) {
			this.Id = Id;
		}

		public void setImageUrl(String ImageUrl) {
			this.ImageUrl = ImageUrl;
		}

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

		public void setSourceId(int SourceId) {
			this.SourceId = SourceId;
		}

		/**
		 * Sets the capitalised StartTime and leaves the lowercase starttime untouched.
		 */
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

		/**
		 * Taxis is an int with no range check, so negative values are stored as given.
		 */
		public void setTaxis(int Taxis) {
			this.Taxis = Taxis;
		}

		public void setTitle(String Title) {
			this.Title = Title;
		}

		public void setWritingUserName(String WritingUserName) {
			this.WritingUserName = WritingUserName;
		}

		public String getAddDate() {
			return AddDate;
		}

		public String getAddUserName() {
			return AddUserName;
		}

		public String getAuthor() {
			return Author;
		}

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

		public String getChannelImageUrl() {
			return ChannelImageUrl;
		}

		public String getChannelLinkUrl() {
			return ChannelLinkUrl;
		}

		public int getChannelId() {
			return ChannelId;
		}

		public int getCheckedLevel() {
			return CheckedLevel;
		}

		public String getContent() {
			return Content;
		}

		public String getContentFilePathRule() {
			return ContentFilePathRule;
		}

		public String getContentNoHtmlTag() {
			return ContentNoHtmlTag;
		}

		/**
		 * Returns the capitalised EndTime only, so a null here does not mean getEndtime is null
		 * too.
		 */
		public String getEndTime() {
			return EndTime;
		}

		public String getExtendValues() {
			return ExtendValues;
		}

		public String getFileUrl() {
			return FileUrl;
		}

		public String getGroupNameCollection() {
			return GroupNameCollection;
		}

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

		/**
		 * Returns the capitalised StartTime only, so a null here does not mean getStarttime is
		 * null too.
		 */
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

		public int getTaxis() {
			return Taxis;
		}

		public String getTitle() {
			return Title;
		}

		public String getWritingUserName() {
			return WritingUserName;
		}
		/**
		 * Public field with no accessor, defaulting to false. It must be set directly rather than
		 * through a setter, and because it is not transient its current value travels with the
		 * record through Java serialization.
		 */
		public boolean isOpened;

	}

}
