/*
 * Puts a page of news from an OkHttp answer into TeachersItemActivity's list. Both failure and
 * success go through show, which runs on the UI thread. There it clears newsList in refresh mode,
 * appends the page, and either creates the adapter on first use or notifies it, then ends the pull
 * refresh. A failure or an empty answer appends nothing but still ends the refresh.
 */
package com.draleren.app.ui.activity;

import com.draleren.app.bean.TeacherInfoBean;
import com.draleren.app.bean.TeacherInfoBean.ResultsBean;
import com.draleren.app.ui.adapter.TeacherListAdapter;
import com.draleren.app.util.AppLog;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the teacher's news from the CMS: a refresh replaces the list, a load-more adds the
 * page at its end; the pull refresh ends either way.
 */
public class TeacherNewsCallback implements Callback {
	private final TeachersItemActivity activity;
	private final int mode;

	public TeacherNewsCallback(TeachersItemActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onFailure(Request request, IOException e) {
		AppLog.error("---TeacherNewsCallback:" + e);
		// An empty page still ends the pull refresh and clears refreshing, so the list is not left
		// stuck refreshing.
		show(new ArrayList<ResultsBean>());
	}

	@Override
	public void onResponse(Response response) throws IOException {
		TeacherInfoBean info = new Gson().fromJson(response.body().string(), TeacherInfoBean.class);
		show(info != null && info.getResults() != null ? info.getResults() : new ArrayList<ResultsBean>());
	}

	private void show(final List<ResultsBean> news) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any mode other than modeRefresh appends, as for load-more.
				if (mode == activity.modeRefresh) {
					activity.newsList.clear();
				}
				activity.newsList.addAll(news);
				// The adapter holds newsList itself, so later pages only need
				// notifyDataSetChanged.
				if (activity.newsAdapter == null) {
					activity.newsAdapter = new TeacherListAdapter(activity, activity.newsList);
					activity.listView.getRefreshableView().setAdapter(activity.newsAdapter);
				} else {
					activity.newsAdapter.notifyDataSetChanged();
				}
				activity.listView.onRefreshComplete();
				activity.refreshing = false;
			}
		});
	}
}
