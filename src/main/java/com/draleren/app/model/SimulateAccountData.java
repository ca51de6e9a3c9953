package com.draleren.app.model;

import com.draleren.app.bean.SimulationAccountBean;

/**
 * A demo account as the simulated account opening hands it on: its member ID is the account.
 */
public class SimulateAccountData extends SimulationAccountBean {
	private static final long serialVersionUID = 1L;

	public String getAccount() {
		return getMemberID();
	}
}
