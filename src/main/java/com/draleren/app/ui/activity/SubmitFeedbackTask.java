/*
 * Reads the contact and message inputs and packs them with FeedbackBean.pack in onPreExecute, then
 * posts them and parses the answer in the background. The user gets a network-error toast when
 * nothing is parsed, and the server's result message otherwise. The screen closes only on the
 * success code.
 */
package com.draleren.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.draleren.app.R;
import com.draleren.app.bean.FeedbackBean;
import com.draleren.app.util.result.ResultMessageMap;

/**
 * Posts the feedback screen's contact and message, tells the user the answer and closes the
 * screen once the feedback is taken.
 */
public class SubmitFeedbackTask extends AsyncTask<Void, Void, FeedbackBean> {
	private final SettingFeedbackActivity activity;
	private String data;

	public SubmitFeedbackTask(SettingFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// The inputs are read here, on the UI thread, so doInBackground only works with the packed
		// string in data.
		FeedbackBean feedback = new FeedbackBean();
		feedback.setContactNo(activity.contactInput.getText().toString());
		feedback.setContent(activity.contentInput.getText().toString());
		data = FeedbackBean.pack(feedback);
	}

	@Override
	protected FeedbackBean doInBackground(Void... params) {
		return FeedbackBean.parseData(MobileApi.post(activity, R.string.url_feedback, data));
	}

	@Override
	protected void onPostExecute(FeedbackBean result) {
		if (result == null) {
			Toast.makeText(activity, R.string.txt_net_error, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, result.getResultString(), Toast.LENGTH_SHORT).show();
		// On any other code the screen stays open with the inputs kept, so the user can send
		// again.
		if (result.getResultCode() == ResultMessageMap.SUCCESS) {
			activity.finish();
		}
	}
}
