/*
 * Collects category ids plus grouped product index data: a list of ProductTypeBean groups and a
 * parallel list of ProductIndexInfoBean lists. Each add method creates its list on first use, so a
 * getter returns null for a list never added to or set. Its appSessionId overrides use a field of
 * this class, not BaseBean's.
 */
package com.draleren.app.bean;

import java.util.ArrayList;
import java.util.List;

public class CategoryIndexDataBean extends BaseBean {

	public static final String KEY_CATEGORYIDARRAY = "categoryIdArray";

	public static final String KEY_APPSESSIONID = "appSessionId";

	public static final String KEY_DATA = "data";

	private ArrayList<Integer> categoryIdArray;

	/**
	 * Appended independently of mGroupData. Any pairing of a group with the child list at the same
	 * index depends on callers adding both in the same order.
	 */
	private List<List<ProductIndexInfoBean>> mChildData;

	private List<ProductTypeBean> mGroupData;

	private String appSessionId;

	/**
	 * Each id is autoboxed to Integer. Duplicates are kept, and insertion order is preserved.
	 */
	public void addCategoryId(int id) {
		if (categoryIdArray == null) {
			categoryIdArray = new ArrayList<Integer>();
		}
		categoryIdArray.add(id);
	}

	/**
	 * Adds the given list reference itself, so later changes to it show up in mChildData.
	 */
	public void addChildData(List<ProductIndexInfoBean> data) {
		if (mChildData == null) {
			mChildData = new ArrayList<List<ProductIndexInfoBean>>();
		}
		mChildData.add(data);
	}

	public void addGroupData(ProductTypeBean data) {
		if (mGroupData == null) {
			mGroupData = new ArrayList<ProductTypeBean>();
		}
		mGroupData.add(data);
	}

	public ArrayList<Integer> getCategoryIdArray() {
		return categoryIdArray;
	}

	public void setCategoryIdArray(ArrayList<Integer> categoryIdArray) {
		this.categoryIdArray = categoryIdArray;
	}

	public List<List<ProductIndexInfoBean>> getmChildData() {
		return mChildData;
	}

	public void setmChildData(List<List<ProductIndexInfoBean>> mChildData) {
		this.mChildData = mChildData;
	}

	public List<ProductTypeBean> getmGroupData() {
		return mGroupData;
	}

	public void setmGroupData(List<ProductTypeBean> mGroupData) {
		this.mGroupData = mGroupData;
	}

	/**
	 * Reads this class's own appSessionId field, which hides the private one in BaseBean.
	 */
	@Override
	public String getAppSessionId() {
		return appSessionId;
	}

	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}

}
