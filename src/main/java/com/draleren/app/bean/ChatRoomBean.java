/*
 * Holds settings for one chat room as plain fields with a getter and setter each, plus a nested
 * DefaultPicBean of five avatar Strings. Values are stored exactly as given, with no range or
 * format checks: ints and the float default to 0, and Strings and defaultPic default to null.
 * Sizes, lengths, colours, rights and stream addresses are kept as raw numbers or Strings for
 * callers to interpret.
 */
package com.draleren.app.bean;

public class ChatRoomBean {


    private String channel;
    private String SpeakRight;
    /**
     * UploadFileMaxSize, MaxLengthMes, HistoricalNews and the thickness ints read 0 when never
     * set, and a caller cannot tell that apart from a stored 0.
     */
    private int UploadFileMaxSize;
    private String CustomerServiceTextColor;
    private int TeacherThickness;
    private int HistoricalNews;
    private String ManagerTextColor;
    /**
     * SpeakRight, NoticeRight and RoomLevel are Strings, so no set of allowed values is enforced.
     */
    private String NoticeRight;
    private int MaxLengthMes;
    private int CustomerServiceThickness;
    /**
     * visitorLimitTime is the only float field; this class fixes no unit for it.
     */
    private float visitorLimitTime;
    /**
     * rtmpUrl and hlsUrl are kept as plain Strings; the class does not check that they parse as
     * addresses.
     */
    private String rtmpUrl;
    private String hlsUrl;
    private String RoomLevel;
    private String TeacherTextColor;
    /**
     * UploadFileTypes is one String; any splitting into separate types is up to the caller.
     */
    private String UploadFileTypes;
    /**
     * defaultPic is null until setDefaultPic runs, so code reading an avatar through getDefaultPic
     * must check for null first.
     */
    private DefaultPicBean defaultPic;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        // this. is required because the parameter shadows the field of the same name.
        this.channel = channel;
    }

    public String getSpeakRight() {
        return SpeakRight;
    }

    public void setSpeakRight(String SpeakRight) {
        this.SpeakRight = SpeakRight;
    }

    public int getUploadFileMaxSize() {
        return UploadFileMaxSize;
    }

    public void setUploadFileMaxSize(int UploadFileMaxSize) {
        this.UploadFileMaxSize = UploadFileMaxSize;
    }

    public String getCustomerServiceTextColor() {
        return CustomerServiceTextColor;
    }

    public void setCustomerServiceTextColor(String CustomerServiceTextColor) {
        this.CustomerServiceTextColor = CustomerServiceTextColor;
    }

    public int getTeacherThickness() {
        return TeacherThickness;
    }

    public void setTeacherThickness(int TeacherThickness) {
        this.TeacherThickness = TeacherThickness;
    }

    public int getHistoricalNews() {
        return HistoricalNews;
    }

    public void setHistoricalNews(int HistoricalNews) {
        this.HistoricalNews = HistoricalNews;
    }

    public String getManagerTextColor() {
        return ManagerTextColor;
    }

    public void setManagerTextColor(String ManagerTextColor) {
        this.ManagerTextColor = ManagerTextColor;
    }

    public String getNoticeRight() {
        return NoticeRight;
    }

    public void setNoticeRight(String NoticeRight) {
        this.NoticeRight = NoticeRight;
    }

    public int getMaxLengthMes() {
        return MaxLengthMes;
    }

    public void setMaxLengthMes(int MaxLengthMes) {
        this.MaxLengthMes = MaxLengthMes;
    }

    public int getCustomerServiceThickness() {
        return CustomerServiceThickness;
    }

    public void setCustomerServiceThickness(int CustomerServiceThickness) {
        this.CustomerServiceThickness = CustomerServiceThickness;
    }

    public float getVisitorLimitTime() {
        return visitorLimitTime;
    }

    public void setVisitorLimitTime(float visitorLimitTime) {
        this.visitorLimitTime = visitorLimitTime;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getRoomLevel() {
        return RoomLevel;
    }

    public void setRoomLevel(String RoomLevel) {
        this.RoomLevel = RoomLevel;
    }

    public String getTeacherTextColor() {
        return TeacherTextColor;
    }

    public void setTeacherTextColor(String TeacherTextColor) {
        this.TeacherTextColor = TeacherTextColor;
    }

    public String getUploadFileTypes() {
        return UploadFileTypes;
    }

    public void setUploadFileTypes(String UploadFileTypes) {
        this.UploadFileTypes = UploadFileTypes;
    }

    public DefaultPicBean getDefaultPic() {
        // Returns the stored nested object itself, so changes made through it alter this room's
        // settings.
        return defaultPic;
    }

    public void setDefaultPic(DefaultPicBean defaultPic) {
        this.defaultPic = defaultPic;
    }

    /**
     * Five avatar Strings, each with its own getter and setter and no default other than null.
     */
    public static class DefaultPicBean {
        private String mgrAvatar;
        private String femaleMemAvatar;
        private String maleMemAvatar;
        private String csAvatar;
        private String taAvatar;

        public String getMgrAvatar() {
            return mgrAvatar;
        }

        public void setMgrAvatar(String mgrAvatar) {
            // Without this. the parameter would be assigned to itself and the field would stay
            // null.
            this.mgrAvatar = mgrAvatar;
        }

        public String getFemaleMemAvatar() {
            return femaleMemAvatar;
        }

        public void setFemaleMemAvatar(String femaleMemAvatar) {
            this.femaleMemAvatar = femaleMemAvatar;
        }

        public String getMaleMemAvatar() {
            return maleMemAvatar;
        }

        public void setMaleMemAvatar(String maleMemAvatar) {
            this.maleMemAvatar = maleMemAvatar;
        }

        public String getCsAvatar() {
            return csAvatar;
        }

        public void setCsAvatar(String csAvatar) {
            this.csAvatar = csAvatar;
        }

        public String getTaAvatar() {
            return taAvatar;
        }

        public void setTaAvatar(String taAvatar) {
            this.taAvatar = taAvatar;
        }
    }
}
