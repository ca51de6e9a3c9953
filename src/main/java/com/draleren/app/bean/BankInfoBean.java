/*
 * Holds bank account details (number, bank name, branch name and holder), built from a JSON object
 * by parseBean. parseBean returns a fully populated bean or null.
 */
package com.draleren.app.bean;

import com.draleren.app.util.AppLog;

import org.json.JSONObject;

public class BankInfoBean {

	public final static String KEY_BANKHOLDER = "bankHolder";

	public final static String KEY_BANKNO = "bankNO";

	public final static String KEY_BANKBRANCHNAME = "bankBranchName";

	public final static String KEY_BANKNAME = "bankName";

	private String bankNO;

	private String bankName;

	private String bankBranchName;

	private String bankHolder;

	/**
	 * Returns null when jsonObject is null or any read throws. Only the account number is
	 * mandatory; the other three fields default to empty strings.
	 */
	public static BankInfoBean parseBean(JSONObject jsonObject) {

		BankInfoBean bean = null;

		if (jsonObject != null) {

			try {
				BankInfoBean parsed = new BankInfoBean();

				parsed.setBankBranchName(jsonObject
						.optString(KEY_BANKBRANCHNAME));
				parsed.setBankHolder(jsonObject.optString(KEY_BANKHOLDER));
				parsed.setBankName(jsonObject.optString(KEY_BANKNAME));
				// getString, unlike optString, throws JSONException when bankNO is absent. The
				// catch then logs it, and parseBean returns null, even if the other three fields
				// were present.
				parsed.setBankNO(jsonObject.getString(KEY_BANKNO));
				bean = parsed;

			} catch (Exception e) {
				AppLog.log("---BankInfoBean parseBean:" + e.toString());
			}
		}

		return bean;
	}

	public String getBankBranchName() {
		return bankBranchName;
	}

	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}

	public String getBankHolder() {
		return bankHolder;
	}

	public void setBankHolder(String bankHolder) {
		this.bankHolder = bankHolder;
	}

	public String getBankNO() {
		return bankNO;
	}

	public void setBankNO(String bankNO) {
		this.bankNO = bankNO;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

}
