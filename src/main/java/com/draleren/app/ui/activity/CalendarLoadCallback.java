/*
 * Handles the OkHttp answer to a finance calendar request. The body is parsed into a data bean of
 * result code, tips and entries, then one UI-thread step hides the progress bar, ends the pull
 * refresh and either replaces the activity's list or shows a toast. A network failure, an
 * unparsable body and a non-success code each end in a toast, each with its own message.
 */
package com.draleren.app.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.draleren.app.R;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.FinanceCalendarBean;
import com.draleren.app.bean.FinanceCalendarDataBean;
import com.draleren.app.util.result.ResultMessageMap;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedList;

/**
 * The answer to a day's finance calendar request: its entries replace the list's, or the error
 * is shown; the progress bar (when the request showed it) and the pull refresh end either way.
 */
public class CalendarLoadCallback implements Callback {
	private final FinanceCalendarActivity activity;
	/**
	 * Only when the request showed the progress bar is it hidden again.
	 */
	private final boolean isShowProgress;

	public CalendarLoadCallback(FinanceCalendarActivity activity, boolean isShowProgress) {
		this.activity = activity;
		this.isShowProgress = isShowProgress;
	}

	@Override
	public void onFailure(Request request, IOException e) {
		show(null, activity.getString(R.string.txt_net_error));
	}

	@Override
	public void onResponse(Response response) throws IOException {
		FinanceCalendarDataBean page = new FinanceCalendarDataBean();
		try {
			// Parsing runs off the UI thread; any exception, even from one bad entry, drops the
			// whole answer with the generic failure message.
			JSONObject json = new JSONObject(response.body().string());
			page.setResultCode(json.optInt(BaseBean.KEY_RESULTCODE));
			page.setTips(json.optString(BaseBean.KEY_TIPS));
			JSONArray data = json.optJSONArray(FinanceCalendarDataBean.KEY_RESULTDATA);
			// A missing resultData array counts as no entries, not as an error.
			for (int i = 0; data != null && i < data.length(); i++) {
				page.addFinanceCalendarBean(FinanceCalendarBean.parseData(data.getJSONObject(i)));
			}
		} catch (Exception e) {
			show(null, activity.getString(R.string.result_failed));
			return;
		}
		if (page.getResultCode() != ResultMessageMap.SUCCESS) {
			show(null, page.getResultString());
		} else {
			// A success with null data still clears the list through an empty list, because null
			// entries mean an error in show.
			show(page.getResultData() != null ? page.getResultData() : new LinkedList<FinanceCalendarBean>(), null);
		}
	}

	/**
	 * A null entries value marks an error; error is read only in that case.
	 */
	private void show(final LinkedList<FinanceCalendarBean> entries, final String error) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isShowProgress) {
					activity.progressBar.setVisibility(View.GONE);
				}
				// Both the progress hide and the refresh end come before the branch, so they run
				// on every outcome.
				activity.listView.onRefreshComplete();
				if (entries == null) {
					Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
				} else {
					activity.items.clear();
					activity.items.addAll(entries);
					activity.adapter.notifyDataSetChanged();
				}
			}
		});
	}
}
