package com.draleren.app.bean;

/**
 * Wraps one SimulationAccountBean under the "data" key; it stays null until setData is called.
 */
public class SimulateAccountDataBean extends BaseBean {
	public static final String KEY_DATA = "data";
	private SimulationAccountBean data;

	public SimulationAccountBean getData() {
		return data;
	}

	public void setData(SimulationAccountBean data) {
		this.data = data;
	}

	
}
