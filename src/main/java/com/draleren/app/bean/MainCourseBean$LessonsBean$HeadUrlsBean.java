package com.draleren.app.bean;

/**
 * A Key/Url pair. A lesson holds a list of these in HeadUrls.
 */
public class MainCourseBean$LessonsBean$HeadUrlsBean {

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
