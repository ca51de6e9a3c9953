/*
 * Receives the OkHttp answer for the promotions page. On the UI thread it closes the wait dialog
 * and passes the parsed page to LoadPageTask.showPage for webview1. A transport failure passes
 * null, which showPage turns into the network-error toast.
 */
package com.draleren.app.ui.activity;

import android.app.ProgressDialog;

import com.draleren.app.R;
import com.draleren.app.bean.SettingContentBean;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Shows the promotion the API answers in the promotions page's web view, once the wait dialog is
 * closed.
 */
public class PromotionCallback implements Callback {
	private final PreferentialActivity activity;
	private final ProgressDialog dialog;

	public PromotionCallback(PreferentialActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(Request request, IOException e) {
		show(null);
	}

	@Override
	public void onResponse(Response response) throws IOException {
		show(SettingContentBean.parseData(response.body().string()));
	}

	/**
	 * Both callbacks end here, so the dialog is dismissed before any page or error is shown. The
	 * work is posted to the UI thread because OkHttp calls back off it.
	 */
	private void show(final SettingContentBean page) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
				LoadPageTask.showPage(activity, R.id.webview1, page);
			}
		});
	}
}
