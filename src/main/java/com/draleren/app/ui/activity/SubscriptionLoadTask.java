package com.draleren.app.ui.activity;

import android.os.AsyncTask;

import com.draleren.app.R;
import com.draleren.app.bean.SettingContentBean;

/**
 * Loads the subscription centre page (the one argument is its API path) into the screen's web
 * view.
 */
public class SubscriptionLoadTask extends AsyncTask<String, Void, SettingContentBean> {
	private final SubscribeCenterActivity activity;

	public SubscriptionLoadTask(SubscribeCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SettingContentBean doInBackground(String... path) {
		return SettingContentBean.parseData(MobileApi.post(MobileApi.BASE_URL + path[0], SettingContentBean.pack()));
	}

	@Override
	protected void onPostExecute(SettingContentBean page) {
		LoadPageTask.showPage(activity, R.id.webview1, page);
	}
}
