/*
 * Parses the OkHttp answer to the risk notice request. On the success code it sets the
 * FinanceCalendarActivity's riskTitle and riskContent texts from the UI thread. Transport failures
 * and parse errors are logged; any other result code is dropped without a log.
 */
package com.draleren.app.ui.activity;

import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.RiskBean;
import com.draleren.app.util.AppLog;
import com.draleren.app.util.result.ResultMessageMap;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.IOException;

/**
 * The answer to the risk notice request: its title and text go into the list's footer.
 */
public class RiskLoadCallback implements Callback {
	private final FinanceCalendarActivity activity;

	public RiskLoadCallback(FinanceCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, IOException e) {
		AppLog.error("---RiskLoadCallback:" + e);
	}

	@Override
	public void onResponse(Response response) throws IOException {
		try {
			// The catch is for Exception, not only JSONException, so any runtime error while
			// parsing is logged as well.
			JSONObject json = new JSONObject(response.body().string());
			if (json.optInt(BaseBean.KEY_RESULTCODE) != ResultMessageMap.SUCCESS) {
				return;
			}
			final String title = json.optString(RiskBean.KEY_TITLE);
			final String content = json.optString(RiskBean.KEY_CONTENT);
			// OkHttp calls back off the UI thread, and text views may only be changed on it.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.riskTitle.setText(title);
					activity.riskContent.setText(content);
				}
			});
		} catch (Exception e) {
			AppLog.error("---RiskLoadCallback:" + e);
		}
	}
}
