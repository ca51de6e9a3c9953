/*
 * Copies the app session, the signed-in user's member id and the three filter strings into a
 * TradingQueryRequestBean. It turns them into JSON, posts them to the trading-query URL resolved
 * in the constructor, and parses the answer into a TrandingQueryResultBean of TrandingBean
 * records. On the UI thread it stops if the fragment has lost its activity. Otherwise it shows the
 * network-error or tip toast, or starts UserCenterQueryResultActivity with the result as the
 * "data" extra.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.TradingQueryRequestBean;
import com.draleren.app.bean.TrandingBean;
import com.draleren.app.bean.TrandingQueryResultBean;
import com.draleren.app.util.result.ResultMessageMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Queries the signed-in user's trade records (arguments: trading no., start and end date, each
 * may be empty) and shows them in UserCenterQueryResultActivity.
 */
public class RecordsQueryTask extends AsyncTask<String, Void, TrandingQueryResultBean> {
	private final Fragment fragment;
	private final String url;

	public RecordsQueryTask(Fragment fragment) {
		this.fragment = fragment;
		// Resolved here, while the fragment is attached, because Fragment.getString needs its
		// context and doInBackground runs later off the main thread.
		url = MobileApi.BASE_URL + fragment.getString(R.string.url_trading_query);
	}

	@Override
	protected TrandingQueryResultBean doInBackground(String... filters) {
		TradingQueryRequestBean query = new TradingQueryRequestBean();
		query.setAppSessionId(AppConfig.session.getAppSessionId());
		// Without a signed-in user that has personal info, the member id stays at the bean's
		// default.
		if (AppConfig.currentUser != null && AppConfig.currentUser.getPersonalInfo() != null) {
			query.setMemberID(AppConfig.currentUser.getPersonalInfo().getMemberID());
		}
		// filters must hold at least three strings; fewer throw ArrayIndexOutOfBoundsException in
		// the background.
		query.setTradingNO(filters[0]);
		query.setStartTime(filters[1]);
		query.setEndTime(filters[2]);
		try {
			// The product id is never set in this task, so the bean's default goes out.
			// JSONObject.put drops any key whose value is null.
			JSONObject request = new JSONObject().put(TradingQueryRequestBean.KEY_APPSESSIONID, query.getAppSessionId())
					.put(TradingQueryRequestBean.KEY_MEMBERID, query.getMemberID())
					.put(TradingQueryRequestBean.KEY_PRODUCT, query.getProductID())
					.put(TradingQueryRequestBean.KEY_TRADINGNO, query.getTradingNO())
					.put(TradingQueryRequestBean.KEY_STARTTIME, query.getStartTime())
					.put(TradingQueryRequestBean.KEY_ENDTIME, query.getEndTime());
			String response = MobileApi.post(url, request.toString());
			if (response == null) {
				return null;
			}
			JSONObject json = new JSONObject(response);
			TrandingQueryResultBean result = new TrandingQueryResultBean();
			result.setResultCode(json.optInt(BaseBean.KEY_RESULTCODE));
			result.setTips(json.optString(BaseBean.KEY_TIPS));
			// Starting from an empty list means a success with no records still carries a non-null
			// list to the result screen.
			result.setQueryResults(new ArrayList<TrandingBean>());
			JSONArray records = json.optJSONArray(TrandingQueryResultBean.KEY_QUERYRESULTS);
			for (int i = 0; records != null && i < records.length(); i++) {
				result.addTrandingBean(TrandingBean.parseData(records.getJSONObject(i)));
			}
			return result;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(TrandingQueryResultBean result) {
		// A fragment detached while the request ran has no activity, so there is no context for a
		// toast or an Intent.
		if (fragment.getActivity() == null) {
			return;
		}
		if (result == null) {
			Toast.makeText(fragment.getActivity(), R.string.txt_net_error, Toast.LENGTH_SHORT).show();
		} else if (result.getResultCode() != ResultMessageMap.SUCCESS) {
			Toast.makeText(fragment.getActivity(), result.getResultString(), Toast.LENGTH_SHORT).show();
		} else {
			// The result travels inside the Intent, so TrandingQueryResultBean must be
			// Serializable or Parcelable.
			fragment.startActivity(new Intent(fragment.getActivity(), UserCenterQueryResultActivity.class)
					.putExtra("data", result));
		}
	}
}
