/*
 * Builds a login request from the app session id, the language, the member id in params[1] and the
 * product type in params[2]. It posts the request to BASE_URL plus the path in params[0] and
 * parses the answer into a LoginResultBean with session id, personal info and bank info. On
 * success the bean becomes AppConfig.currentUser and UserCenterActivity replaces the login screen.
 * Otherwise a toast shows the network error or the server's tip.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.BankInfoBean;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.LoginRequestBean;
import com.draleren.app.bean.LoginResultBean;
import com.draleren.app.bean.PersonalInfoBean;
import com.draleren.app.util.result.ResultMessageMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with the account and product type (arguments: the API path, the account, the product
 * type). Once the user is taken, keeps them as AppConfig.currentUser and opens the user centre in
 * place of the login screen.
 */
public class LoginTask extends AsyncTask<String, Void, LoginResultBean> {
	static final String KEY_PRODUCTTYPE = "productType";

	private final LoginActivity activity;

	public LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected LoginResultBean doInBackground(String... params) {
		try {
			JSONObject request = new JSONObject();
			request.put(LoginRequestBean.KEY_APPSESSIONID, AppConfig.session.getAppSessionId());
			request.put(BaseBean.KEY_LANGUAGE, AppConfig.language);
			request.put(LoginRequestBean.KEY_MEMBERID, params[1]);
			request.put(KEY_PRODUCTTYPE, params[2]);
			// Uses the full-URL form of MobileApi.post, because the path arrives as a string and
			// not as a resource id.
			String response = MobileApi.post(MobileApi.BASE_URL + params[0], request.toString());
			if (response == null) {
				return null;
			}
			JSONObject json = new JSONObject(response);
			LoginResultBean user = new LoginResultBean();
			user.setResultCode(json.optInt(BaseBean.KEY_RESULTCODE));
			user.setTips(json.optString(BaseBean.KEY_TIPS));
			user.setSessionId(json.optString(LoginResultBean.KEY_SESSIONID));
			// optJSONObject gives null when personalInfo or bankInfo is missing, and that null is
			// what reaches the parsers.
			user.setPersonalInfo(PersonalInfoBean.parseData(json.optJSONObject(LoginResultBean.KEY_PERSONALINFO)));
			user.setBankInfo(BankInfoBean.parseBean(json.optJSONObject(LoginResultBean.KEY_BANKINFO)));
			return user;
		} catch (JSONException e) {
			// Malformed JSON on either side ends as null and the network-error toast.
			return null;
		}
	}

	@Override
	protected void onPostExecute(LoginResultBean user) {
		if (user == null) {
			Toast.makeText(activity, R.string.txt_net_error, Toast.LENGTH_SHORT).show();
		} else if (user.getResultCode() != ResultMessageMap.SUCCESS) {
			Toast.makeText(activity, user.getResultString(), Toast.LENGTH_SHORT).show();
		} else {
			// Stored before UserCenterActivity starts, so the user is already in place when that
			// screen opens.
			AppConfig.currentUser = user;
			activity.startActivity(new Intent(activity, UserCenterActivity.class));
			// Finishing removes the login screen, so Back from the user centre does not return to
			// it.
			activity.finish();
		}
	}
}
