/*
 * Runs on the Timer's thread and posts a real-time quote request for the product ids in
 * activity.productData. When the answer has the success code and a non-empty data array, it parses
 * the first entry only. The UI thread then appends that entry to productData, makes it productInfo
 * and calls updateViews. Any failure is logged or skipped, and the screen keeps its last quote
 * until the next run.
 */
package com.draleren.app.ui.activity;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.ProductIndexDataBean;
import com.draleren.app.bean.ProductIndexInfoBean;
import com.draleren.app.util.AppLog;
import com.draleren.app.util.result.ResultMessageMap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.TimerTask;

/**
 * One auto refresh of the product screen: asks the API for the real-time quote of the screen's
 * product and shows it.
 */
public class RefreshTimerTask extends TimerTask {
	private final ProductDetialActivity activity;

	public RefreshTimerTask(ProductDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			JSONObject request = new JSONObject();
			request.put(ProductIndexDataBean.KEY_APPSESSIONID, AppConfig.session.getAppSessionId());
			request.put(BaseBean.KEY_LANGUAGE, AppConfig.language);
			// The product ids go out as a JSON array under the product-id key.
			request.put(ProductIndexDataBean.KEY_PRODUCTID, new JSONArray(activity.productData.getProductArray()));
			request.put(ProductIndexDataBean.KEY_TYPE, ProductIndexDataBean.TYPE_REAL);
			String response = MobileApi.post(activity, R.string.url_product_index, request.toString());
			if (response == null) {
				return;
			}
			JSONObject json = new JSONObject(response);
			JSONArray data = json.optJSONArray(ProductIndexDataBean.KEY_DATA);
			// Each of these cases ends the run quietly, with no toast and no log.
			if (json.optInt(BaseBean.KEY_RESULTCODE) != ResultMessageMap.SUCCESS || data == null || data.length() == 0) {
				return;
			}
			final ProductIndexInfoBean product = ProductIndexInfoBean.parseData(data.getJSONObject(0));
			// productData and the views are changed on the UI thread, not on the timer thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.productData.addProductIndexInfoBean(product);
					activity.productInfo = product;
					activity.updateViews();
				}
			});
		} catch (Exception e) {
			AppLog.error("---RefreshTimerTask->run:" + e);
		}
	}
}
