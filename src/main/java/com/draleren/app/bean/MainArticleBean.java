/*
 * Groups a list of ArticleBean items with a result code and tips as public fields.
 */
package com.draleren.app.bean;

import java.util.ArrayList;

/**
 * 文章列表 新闻 obj
 */
public class MainArticleBean {
    public ArrayList<ArticleBean> data;
    public String resultCode;
    public String tips;
}
