package com.draleren.app.ui.activity;

import com.a.a.aj;
import com.a.a.ao;
import com.a.a.k;
import com.draleren.app.bean.BaseBean;
import com.draleren.app.bean.RiskBean;
import com.draleren.app.util.AppLog;
import com.draleren.app.util.result.ResultMessageMap;

import org.json.JSONObject;

import java.io.IOException;

/**
 * The answer to the risk notice request: its title and text go into the list's footer.
 */
public class RiskLoadCallback implements k {
	private final FinanceCalendarActivity activity;

	public RiskLoadCallback(FinanceCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(aj request, IOException e) {
		AppLog.error("---RiskLoadCallback:" + e);
	}

	@Override
	public void onResponse(ao response) throws IOException {
		try {
			JSONObject json = new JSONObject(response.f().e());
			if (json.optInt(BaseBean.KEY_RESULTCODE) != ResultMessageMap.SUCCESS) {
				return;
			}
			final String title = json.optString(RiskBean.KEY_TITLE);
			final String content = json.optString(RiskBean.KEY_CONTENT);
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
