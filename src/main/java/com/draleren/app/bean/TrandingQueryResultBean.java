/*
 * Collects the TrandingBean records returned by a trading query under the "data" key.
 */
package com.draleren.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TrandingQueryResultBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 101L;
	public static final String KEY_QUERYRESULTS = "data";

	/**
	 * Stays null until the first add or set, so getQueryResults returns null rather than an empty
	 * list for a result with no trades.
	 */
	private ArrayList<TrandingBean> queryResults;

	/**
	 * Creates the list on first use; duplicates and null entries are kept, since ArrayList accepts
	 * both.
	 */
	public void addTrandingBean(TrandingBean trandingBean) {
		if (queryResults == null) {
			queryResults = new ArrayList<TrandingBean>();
		}
		queryResults.add(trandingBean);
	}

	public ArrayList<TrandingBean> getQueryResults() {
		return queryResults;
	}

	/**
	 * The given list is stored as is, so later addTrandingBean calls add to that same list;
	 * passing null makes the next add start a fresh list.
	 */
	public void setQueryResults(ArrayList<TrandingBean> queryResults) {
		this.queryResults = queryResults;
	}

}
