/*
 * Wraps a Hashtable of AppDownloadUrlBean values keyed by string, on top of BaseBean's session and
 * result fields.
 */
package com.draleren.app.bean;

import java.util.Hashtable;

public class AppDownloadUrlDataBean extends BaseBean {
	public static final String KEY_DATA = "data";
	private Hashtable<String, AppDownloadUrlBean> data;

	public Hashtable<String, AppDownloadUrlBean> getData() {
		return data;
	}

	public void setData(Hashtable<String, AppDownloadUrlBean> data) {
		this.data = data;
	}

}
