/*
 * Holds one week label and its list of lessons. Each lesson carries schedule ids, times, status,
 * text fields and two URL lists. Lessons nest HeadUrlsBean key and url pairs for head images,
 * while image URLs are kept as an untyped list. All state is in fields reached through plain
 * getters and setters that return the stored references, so nothing here sorts, filters or checks
 * lessons.
 */
package com.draleren.app.bean;

import java.util.List;

public class MainCourseBean {
    /**
     * Null until set. getLessons returns this same list, so adding or removing through it changes
     * the bean's contents.
     */
    private List<LessonsBean> lessons;
    /**
     * week is free text; no method here ties it to the lesson times.
     */
    private String week;

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public void setLessons(List<LessonsBean> lessons) {
        this.lessons = lessons;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public static class LessonsBean {

        private String UserAccountExId;
        private String UserAccountExTitle;
        /**
         * __type keeps its leading underscores and is reached through get__type and set__type, so
         * the accessor names match the field exactly.
         */
        private String __type;
        private String Channel;
        private String ClassScheduleId;
        private String ClassScheduleUserAccountId;
        private String color;
        private String Descript;
        /**
         * EndTime and StartTime are Strings, so comparing them or computing durations needs
         * parsing. TimeSpan is a separate int that this class never checks against them.
         */
        private String EndTime;
        private String Name;
        /**
         * RepeatDays is a single String; how several days are packed into it is not defined here.
         */
        private String RepeatDays;
        private String StartTime;
        /**
         * Status and TimeSpan are ints and default to 0 when never set.
         */
        private int Status;
        private String Tag;
        private int TimeSpan;
        private String Title;
        private List<HeadUrlsBean> HeadUrls;
        /**
         * List<?> lets any element type be stored. Elements read back as Object, and only null can
         * be added through this reference.
         */
        private List<?> ImageUrls;

        public String getUserAccountExId() {
            return UserAccountExId;
        }

        public void setUserAccountExId(String UserAccountExId) {
            this.UserAccountExId = UserAccountExId;
        }

        public String getUserAccountExTitle() {
            return UserAccountExTitle;
        }

        public void setUserAccountExTitle(String UserAccountExTitle) {
            this.UserAccountExTitle = UserAccountExTitle;
        }

        public String get__type() {
            return __type;
        }

        public void set__type(String __type) {
            this.__type = __type;
        }

        public String getChannel() {
            return Channel;
        }

        public void setChannel(String Channel) {
            this.Channel = Channel;
        }

        public String getClassScheduleId() {
            return ClassScheduleId;
        }

        public void setClassScheduleId(String ClassScheduleId) {
            this.ClassScheduleId = ClassScheduleId;
        }

        public String getClassScheduleUserAccountId() {
            return ClassScheduleUserAccountId;
        }

        public void setClassScheduleUserAccountId(String ClassScheduleUserAccountId) {
            this.ClassScheduleUserAccountId = ClassScheduleUserAccountId;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDescript() {
            return Descript;
        }

        public void setDescript(String Descript) {
            this.Descript = Descript;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRepeatDays() {
            return RepeatDays;
        }

        public void setRepeatDays(String RepeatDays) {
            this.RepeatDays = RepeatDays;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public int getTimeSpan() {
            return TimeSpan;
        }

        public void setTimeSpan(int TimeSpan) {
            this.TimeSpan = TimeSpan;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<HeadUrlsBean> getHeadUrls() {
            return HeadUrls;
        }

        public void setHeadUrls(List<HeadUrlsBean> HeadUrls) {
            this.HeadUrls = HeadUrls;
        }

        public List<?> getImageUrls() {
            return ImageUrls;
        }

        public void setImageUrls(List<?> ImageUrls) {
            this.ImageUrls = ImageUrls;
        }

        /**
         * HeadUrlsBean is static nested, so each head image pair is built without a lesson
         * instance. Key and Url are plain Strings, and either may be null.
         */
        public static class HeadUrlsBean {

            private String Key;
            private String Url;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }
    }
}
