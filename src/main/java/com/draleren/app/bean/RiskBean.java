/*
 * Holds a title, a content text and an app type, with string keys for those three.
 */
package com.draleren.app.bean;

public class RiskBean extends BaseBean {

	public static final String KEY_APPTYPE = "appType";
	public static final String KEY_TITLE = "title";
	public static final String KEY_CONTENT = "content";

	String title;
	String content;
	String appType;
	/**
	 * No setter exists for language, so getLanguage returns 0 unless code in this package writes
	 * the field directly.
	 */
	int language;

	public String getAppType() {
		return appType;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Overrides BaseBean's getLanguage, so callers holding a BaseBean reference read this class's
	 * own language field.
	 */
	@Override
	public int getLanguage() {
		return language;
	}

	public String getTitle() {
		return title;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
