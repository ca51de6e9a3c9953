/*
 * Builds a JSON request with the app session id, the language, the category code, start index 0
 * and the page size ContentItemDataBean.count. It posts the request through MobileApi in the
 * background and parses the answer into a ContentItemDataBean of title and URL items. On the UI
 * thread it shows a network-error toast when no page came back, the server's tip when the code is
 * not success, and otherwise passes the items to CategoryActivity.showItems.
 */
package com.draleren.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.ContentItemBean;
import com.draleren.app.bean.ContentItemDataBean;
import com.draleren.app.util.result.ResultMessageMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the first page of a category's items (the one argument is its code) and hands them to
 * the screen.
 */
public class LoadCategoryTask extends AsyncTask<String, Void, ContentItemDataBean> {
	private final CategoryActivity activity;

	public LoadCategoryTask(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ContentItemDataBean doInBackground(String... code) {
		try {
			JSONObject request = new JSONObject();
			request.put(ContentItemDataBean.KEY_APPSESSIONID, AppConfig.session.getAppSessionId());
			request.put(BaseBean.KEY_LANGUAGE, AppConfig.language);
			request.put(ContentItemDataBean.KEY_NODEID, code[0]);
			// Index 0 asks for the first page only.
			request.put(ContentItemDataBean.KEY_INDEX, 0);
			request.put(ContentItemDataBean.KEY_COUNT, ContentItemDataBean.count);
			String response = MobileApi.post(activity, R.string.url_category_content, request.toString());
			// MobileApi gives null on a failed call or a non-2xx answer, and that null ends as the
			// network-error toast.
			if (response == null) {
				return null;
			}
			JSONObject json = new JSONObject(response);
			ContentItemDataBean page = new ContentItemDataBean();
			page.setResultCode(json.optInt(BaseBean.KEY_RESULTCODE));
			page.setTips(json.optString(BaseBean.KEY_TIPS));
			JSONArray items = json.optJSONArray(ContentItemDataBean.KEY_DATA);
			// A missing data array leaves the page empty. An entry that is not an object throws
			// JSONException, and then the whole page becomes null.
			for (int i = 0; items != null && i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				page.addContentItemBean(new ContentItemBean(item.optString(ContentItemBean.KEY_TITLE),
						item.optString(ContentItemBean.KEY_URL)));
			}
			return page;
		} catch (JSONException e) {
			// Malformed JSON, while building the request or parsing the answer, is reported the
			// same way as a network failure.
			return null;
		}
	}

	@Override
	protected void onPostExecute(ContentItemDataBean page) {
		if (page == null) {
			Toast.makeText(activity, R.string.txt_net_error, Toast.LENGTH_SHORT).show();
		} else if (page.getResultCode() != ResultMessageMap.SUCCESS) {
			Toast.makeText(activity, page.getResultString(), Toast.LENGTH_SHORT).show();
		} else if (page.getData() != null) {
			activity.showItems(page.getData());
		}
	}
}
