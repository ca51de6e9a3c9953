/*
 * Holds a list of ContentTabBean tabs for one channel, with channelIndex, type and session id, on
 * top of BaseBean's result fields. The KEY_CHANNEL_ constants are string codes for channels.
 * addContentTabBean creates the list on first use, and the class is marked Serializable.
 */
package com.draleren.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：资讯版块页签实体
 */
public class ContentTabDataBean extends BaseBean implements Serializable {

	public static final String KEY_CHANNELINDEX = "channelIndex";

	public static final String KEY_APPSESSIONID = "appSessionId";

	public static final String KEY_DATA = "data";

	public static final String KEY_TYPE = "type";

	/**
	 * The channel codes are strings, so they compare against channelIndex only with equals.
	 */
	public static final String KEY_CHANNEL_NOTICE = "400";

	public static final String KEY_CHANNEL_EXCLUSIVESOLUTION = "300";

	public static final String KEY_CHANNEL_PREFERENTIAL = "600";

	public static final String KEY_CHANNEL_ANALYSIS = "700";

	public static final String KEY_CHANNEL_ABOUT = "100";

	public static final String KEY_CHANNEL_MOBILEAPP = "500";

	public static final String KEY_CHANNEL_NEWS = "900";
	
	/**
	 * BaseBean does not implement Serializable. Its fields (resultCode, tips and the rest) are not
	 * written, and they come back as defaults on deserialization because BaseBean's no-argument
	 * constructor runs.
	 */
	private static final long serialVersionUID = 2555470121334577455L;

	private ArrayList<ContentTabBean> data;

	/**
	 * Hides BaseBean's appSessionId, which the overrides below bypass.
	 */
	private String appSessionId;

	private String channelIndex;

	private String type;

	/**
	 * The first call creates the list. Until then getData returns null.
	 */
	public void addContentTabBean(ContentTabBean data){
		if(this.data==null){
			this.data = new ArrayList<ContentTabBean>();
		}
		this.data.add(data);
	}
	
	public ArrayList<ContentTabBean> getData() {
		return data;
	}

	public void setData(ArrayList<ContentTabBean> data) {
		this.data = data;
	}

	@Override
	public String getAppSessionId() {
		return appSessionId;
	}

	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}

	public String getChannelIndex() {
		return channelIndex;
	}

	public void setChannelIndex(String channelIndex) {
		this.channelIndex = channelIndex;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Includes data, so printing calls toString on every ContentTabBean in the list.
		return "ContentTabDataBean [appSessionId=" + appSessionId
				+ ", channelIndex=" + channelIndex + ", data=" + data
				+ ", type=" + type + "]";
	}
}
