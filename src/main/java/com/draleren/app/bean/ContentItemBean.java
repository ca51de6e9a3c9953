package com.draleren.app.bean;

/**
 * A content item: a title and the page it opens.
 */
public class ContentItemBean {
	public static final String KEY_TITLE = "title";
	public static final String KEY_URL = "url";

	private String title;
	private String url;

	public ContentItemBean(String title, String url) {
		this.title = title;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
