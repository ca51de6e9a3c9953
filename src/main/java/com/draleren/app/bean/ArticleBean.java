/*
 * Public mutable fields describe one article; every value, counts and times included, is a String
 * the caller must parse.
 */
package com.draleren.app.bean;

public class ArticleBean {
    public String Id;
    public String RoomId;
    public String articleTypeId;
    public String Title;
    public String imagePath;
    /**
     * 阅读次数
     */
    public String readCount;
    public String pagetype;
    public String pageorder;
    public String CreateTime;
    public String CreateTimeStr;
    public String creatorId;
    public String content;
    /**
     * 评论次数
     */
    public String commentcount;
}
