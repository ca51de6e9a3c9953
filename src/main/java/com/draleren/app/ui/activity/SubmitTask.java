/*
 * Sends the account opening form of OpenAccoutActivity3 as one JSON post and reacts to the answer.
 * onPreExecute builds the JSON text on the main thread into the data field, doInBackground posts
 * it to MobileApi.BASE_URL plus the path given to execute and reads the result code and tips, and
 * onPostExecute shows a toast and closes the screen on success. A form that can't be turned into
 * JSON, a failed post and an unparsable answer all end in the network-error toast.
 */
package com.draleren.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.RealAccountBean;
import com.draleren.app.model.OpenAccountData;
import com.draleren.app.util.result.ResultMessageMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits the account opening form to the open-account interface (the one argument is its path),
 * tells the user the answer and closes the last step once the form is taken.
 */
public class SubmitTask extends AsyncTask<String, Void, BaseBean> {
	private final OpenAccoutActivity3 activity;
	/**
	 * Set by onPreExecute before doInBackground reads it; null when the JSON could not be built,
	 * which makes doInBackground skip the post.
	 */
	private String data;

	public SubmitTask(OpenAccoutActivity3 activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		OpenAccountData form = activity.accountData;
		try {
			// onPreExecute runs on the main thread, so the form is read before the background work
			// starts.
			data = new JSONObject().put(RealAccountBean.KEY_APPSESSIONID, AppConfig.session.getAppSessionId())
					.put(BaseBean.KEY_LANGUAGE, AppConfig.language)
					.put(RealAccountBean.KEY_ACCOUNTTYPE, form.getAccountType())
					.put(RealAccountBean.KEY_NAME, form.getName())
					.put(RealAccountBean.KEY_CERTIFICATENO, form.getCertificateNO())
					.put(OpenAccountData.KEY_OCCUPATION, form.getOccupation())
					.put(RealAccountBean.KEY_ADDRESS, form.getAddress())
					.put(OpenAccountData.KEY_POSTCODE, form.getPostcode())
					.put(OpenAccountData.KEY_SOURCE, form.getSource())
					.put(RealAccountBean.KEY_PHONENO, form.getPhoneNO())
					.put(OpenAccountData.KEY_OPTIONYES, form.isOptionYes()).toString();
		} catch (JSONException e) {
			data = null;
		}
	}

	@Override
	protected BaseBean doInBackground(String... path) {
		// A null data skips the network call, and a null response from either cause returns null.
		String response = data == null ? null : MobileApi.post(MobileApi.BASE_URL + path[0], data);
		if (response == null) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(response);
			BaseBean result = new BaseBean();
			// optInt and optString fall back to defaults for missing keys instead of throwing, so
			// only a body that is not JSON reaches the catch.
			result.setResultCode(json.optInt(BaseBean.KEY_RESULTCODE));
			result.setTips(json.optString(BaseBean.KEY_TIPS));
			return result;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(BaseBean result) {
		if (result == null) {
			Toast.makeText(activity, R.string.txt_net_error, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, result.getResultString(), Toast.LENGTH_SHORT).show();
		// Only the success code closes the screen; any other code leaves the form open to be
		// changed and sent again.
		if (result.getResultCode() == ResultMessageMap.SUCCESS) {
			activity.finish();
		}
	}
}
