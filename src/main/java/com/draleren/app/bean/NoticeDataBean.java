/*
 * Collects notice items and the session id for one notice reply, appending notices to a list
 * created on first add.
 */
package com.draleren.app.bean;

import java.util.ArrayList;

/** 公告数据信息
  */
public class NoticeDataBean extends BaseBean {
	public static final String KEY_DATA="data";
	public static final String KEY_APPSESSIONID="appSessionId";
	
	/**
	 * app运行id
	 */
	private String appSessionId;
	/**
	 * 数据
	 */
	private ArrayList<NoticeBean> data;
	@Override
	public String getAppSessionId() {
		return appSessionId;
	}
	public ArrayList<NoticeBean> getData() {
		return data;
	}
	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}
	public void setData(ArrayList<NoticeBean> data) {
		this.data = data;
	}
	
	/**
	 * Until the first add or a setData call, getData returns null instead of an empty list.
	 */
	public void addNoticeBean(NoticeBean noticeBean){
		if(data==null){
			data = new ArrayList<NoticeBean>();
		}
		data.add(noticeBean);
	}
	
}
