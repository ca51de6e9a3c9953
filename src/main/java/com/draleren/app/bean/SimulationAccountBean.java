package com.draleren.app.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Holds the member id and password of a simulation account and builds one from a JSON object. It
 * does not extend BaseBean, so it has no result code or tips of its own and is carried inside a
 * wrapper bean.
 */
public class SimulationAccountBean implements Serializable {

	public static final String KEY_MEMBERID = "memberID";
	public static final String KEY_PASSWORD = "password";

	/**
	 * Fixes the serialized form's version so later field changes do not alter it automatically.
	 */
	private static final long serialVersionUID = 9076708857276038279L;

	private String memberID;
	private String password;

	/**
	 * A null object gives null; a missing or absent key gives "" through optString, so
	 * {"memberID":"7"} yields member id "7" and an empty password.
	 */
	public static SimulationAccountBean parseData(JSONObject simulationJson) {
		if (simulationJson == null) {
			return null;
		} else {
			SimulationAccountBean simulationAccountBean = new SimulationAccountBean();
			simulationAccountBean.setMemberID(simulationJson.optString(KEY_MEMBERID));
			simulationAccountBean.setPassword(simulationJson.optString(KEY_PASSWORD));
			return simulationAccountBean;
		}
	}

	public String getMemberID() {
		return memberID;
	}

	public String getPassword() {
		return password;
	}

	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
