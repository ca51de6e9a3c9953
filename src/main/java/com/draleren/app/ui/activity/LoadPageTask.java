package com.draleren.app.ui.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.draleren.app.R;
import com.draleren.app.bean.SettingContentBean;
import com.draleren.app.util.result.ResultMessageMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a page from the API into the screen's web view: by default the article for a service
 * type (the one argument) into R.id.textView1. The page is a URL to open or HTML to show.
 */
public class LoadPageTask extends AsyncTask<Integer, Void, SettingContentBean> {
	private static final String KEY_SERVICE_TYPE = "serviceType";

	private final Activity activity;
	private final int pathRes;
	private final int webViewId;

	public LoadPageTask(Activity activity) {
		this(activity, R.string.url_service_content, R.id.textView1);
	}

	LoadPageTask(Activity activity, int pathRes, int webViewId) {
		this.activity = activity;
		this.pathRes = pathRes;
		this.webViewId = webViewId;
	}

	@Override
	protected SettingContentBean doInBackground(Integer... serviceType) {
		String data = SettingContentBean.pack();
		if (data != null && serviceType.length > 0) {
			try {
				data = new JSONObject(data).put(KEY_SERVICE_TYPE, serviceType[0]).toString();
			} catch (JSONException e) {
				return null;
			}
		}
		return SettingContentBean.parseData(MobileApi.post(activity, pathRes, data));
	}

	@Override
	protected void onPostExecute(SettingContentBean page) {
		showPage(activity, webViewId, page);
	}

	/** Shows the page in the screen's web view, or tells the user why there is none. */
	static void showPage(Activity activity, int webViewId, SettingContentBean page) {
		if (page == null) {
			Toast.makeText(activity, R.string.txt_net_error, Toast.LENGTH_SHORT).show();
		} else if (page.getResultCode() != ResultMessageMap.SUCCESS) {
			Toast.makeText(activity, page.getResultString(), Toast.LENGTH_SHORT).show();
		} else {
			WebView webView = (WebView) activity.findViewById(webViewId);
			if (!TextUtils.isEmpty(page.getUrl())) {
				webView.loadUrl(page.getUrl());
			} else {
				webView.loadDataWithBaseURL(null, page.getContent(), "text/html", "utf-8", null);
			}
		}
	}
}
