package com.draleren.app.model;

import com.draleren.app.bean.RealAccountBean;

/**
 * The account opening form as its steps fill it: the real-account fields (account type, name, ID
 * number as the certificate number, address, phone) and the occupation, postcode, where the user
 * heard of us and the yes/no choice of the last step.
 */
public class OpenAccountData extends RealAccountBean {
	private static final long serialVersionUID = 1L;

	public static final String KEY_OCCUPATION = "occupation";
	public static final String KEY_POSTCODE = "postcode";
	public static final String KEY_SOURCE = "source";
	public static final String KEY_OPTIONYES = "optionYes";

	private String occupation = "";
	private String postcode = "";
	private String source = "";
	private boolean optionYes;

	public void setIdNumber(String idNumber) {
		setCertificateNO(idNumber);
	}

	public void setPhone(String phone) {
		setPhoneNO(phone);
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public boolean isOptionYes() {
		return optionYes;
	}

	public void setOptionYes(boolean optionYes) {
		this.optionYes = optionYes;
	}
}
