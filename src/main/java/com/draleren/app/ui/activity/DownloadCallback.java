/*
 * Handles the OkHttp answer to the app download URL request. onResponse parses the body into a
 * data bean whose apps are keyed by name, and show then runs on the UI thread: it dismisses the
 * progress dialog and either toasts an error or builds one linkified TextView page per app, sorted
 * by name, for the activity's pager helper. A network failure and unparsable JSON both give the
 * network error toast.
 */
package com.draleren.app.ui.activity;

import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draleren.app.R;
import com.draleren.app.bean.AppDownloadUrlBean;
import com.draleren.app.bean.AppDownloadUrlDataBean;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.util.result.ResultMessageMap;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Reads the app download URLs the API answers (each app under its name in "data") and shows one
 * page per app, with its download and instructions links, in the download screen's pager.
 */
public class DownloadCallback implements Callback {
	private final MobileAppDownLoadActivity activity;

	public DownloadCallback(MobileAppDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, IOException e) {
		// A failed call goes the same way as a parse failure: null urls give the network error
		// toast.
		show(null);
	}

	@Override
	public void onResponse(Response response) throws IOException {
		AppDownloadUrlDataBean urls = null;
		try {
			JSONObject json = new JSONObject(response.body().string());
			urls = new AppDownloadUrlDataBean();
			urls.setResultCode(json.optInt(BaseBean.KEY_RESULTCODE));
			urls.setTips(json.optString(BaseBean.KEY_TIPS));
			Hashtable<String, AppDownloadUrlBean> data = new Hashtable<String, AppDownloadUrlBean>();
			JSONObject apps = json.optJSONObject(AppDownloadUrlDataBean.KEY_DATA);
			// A missing or non-object data field gives an empty iterator, so a success with no
			// apps yields no pages.
			for (Iterator<String> names = apps != null ? apps.keys() : new ArrayList<String>().iterator(); names.hasNext();) {
				String name = names.next();
				// Entries for which parseData returns null are skipped rather than failing the
				// whole answer.
				AppDownloadUrlBean app = AppDownloadUrlBean.parseData(apps.optJSONObject(name));
				if (app != null) {
					data.put(name, app);
				}
			}
			urls.setData(data);
		} catch (JSONException e) {
			// The partly built bean is dropped so show reports the network error.
			urls = null;
		}
		show(urls);
	}

	private void show(final AppDownloadUrlDataBean urls) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Dismissed before the branch so the dialog closes on every outcome.
				activity.progressDialog.dismiss();
				if (urls == null) {
					Toast.makeText(activity, R.string.txt_net_error, Toast.LENGTH_SHORT).show();
				} else if (urls.getResultCode() != ResultMessageMap.SUCCESS) {
					Toast.makeText(activity, urls.getResultString(), Toast.LENGTH_SHORT).show();
				} else {
					List<View> pages = new ArrayList<View>();
					// A TreeSet sorts the names because Hashtable order is not defined; names "b"
					// and "a" give page "a" first, then "b".
					for (String name : new TreeSet<String>(urls.getData().keySet())) {
						AppDownloadUrlBean app = urls.getData().get(name);
						TextView page = new TextView(activity);
						page.setPadding(32, 32, 32, 32);
						// The format takes the name, the download url and the instructions url as
						// its three arguments, in that order.
						page.setText(activity.getString(R.string.app_download_page, name,
								app.getAppDownloadUrl(), app.getInstructionsUrl()));
						// Runs after setText, since it finds the URLs in the text already set and
						// makes them tappable.
						Linkify.addLinks(page, Linkify.WEB_URLS);
						pages.add(page);
					}
					activity.pagerHelper.setPages(pages);
				}
			}
		});
	}
}
