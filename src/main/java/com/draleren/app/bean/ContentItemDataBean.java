/*
 * Holds a list of ContentItemBean entries for one node, with the session id and an index, on top
 * of BaseBean's result fields. addContentItemBean creates the list on first use, and toString
 * prints every field including the list.
 */
package com.draleren.app.bean;

import java.util.ArrayList;

public class ContentItemDataBean extends BaseBean {

	public static final String KEY_APPSESSIONID = "appSessionId";

	/**
	 * The JSON key is "id", although the value is stored in nodeId.
	 */
	public static final String KEY_NODEID = "id";

	public static final String KEY_INDEX = "index";

	public static final String KEY_COUNT = "count";

	public static final String KEY_DATA = "data";

	/**
	 * A class-wide constant of 20, not per instance; no setter changes it.
	 */
	public static final int count = 20;

	private ArrayList<ContentItemBean> data;

	/**
	 * Hides BaseBean's appSessionId; the overrides below use only this field.
	 */
	private String appSessionId;

	private int nodeId;

	private int index;

	/**
	 * Creates the list on the first add, so getData returns null until an item is added or setData
	 * is called.
	 */
	public void addContentItemBean(ContentItemBean data){
		if(this.data==null){
			this.data = new ArrayList<ContentItemBean>();
		}
		this.data.add(data);
	}
	
	@Override
	public String getAppSessionId() {
		return appSessionId;
	}

	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}

	public ArrayList<ContentItemBean> getData() {
		return data;
	}

	public void setData(ArrayList<ContentItemBean> data) {
		this.data = data;
	}

	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public String toString() {
		return "ContentItemDataBean [appSessionId=" + appSessionId
				+ ", nodeId=" + nodeId + ", index=" + index + ", data=" + data
				+ "]";
	}
	
}
