package com.draleren.app.request;

import com.draleren.app.AppConfig;
import com.draleren.app.bean.RiskBean;
import com.draleren.app.util.AppLog;
import com.draleren.app.util.DataEncryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The risk notice request's payload: the session, language and app type, encrypted with
 * AppConfig.key.
 */
public class RiskDataProvider {
	/** The app type the API knows this app by. */
	private static final String APP_TYPE = "101";
	private static final RiskDataProvider instance = new RiskDataProvider();

	public static RiskDataProvider getInstance() {
		return instance;
	}

	public String getRiskData() {
		try {
			JSONObject json = new JSONObject();
			json.put(RiskBean.KEY_APPSESSIONID, AppConfig.session.getAppSessionId());
			json.put(RiskBean.KEY_LANGUAGE, AppConfig.language);
			json.put(RiskBean.KEY_APPTYPE, APP_TYPE);
			return DataEncryptor.encrypt(json.toString(), AppConfig.key);
		} catch (JSONException e) {
			AppLog.error("---RiskDataProvider->getRiskData:" + e);
			return null;
		}
	}
}
