package com.draleren.app.bean;

/**
 * Envelope around one user record: isOK flag, untyped message and responseStatus, and the record
 * itself in results.
 */
public class LiveUserInfoBean {

	private boolean isOK;
	private Object message;
	private Object responseStatus;

	private LiveUserInfoBean$ResultsBean results;

	@Override
	public String toString() {
		return "LiveUserInfoBean [isOK=" + isOK + ", message=" + message + ", responseStatus=" + responseStatus
				+ ", results=" + results + "]";
	}

	/**
	 * Named isIsOK, not isOK, because the getter keeps the field's own "is" after the boolean
	 * prefix.
	 */
	public boolean isIsOK() {
		return isOK;
	}

	public void setIsOK(boolean isOK) {
		this.isOK = isOK;
	}

	public Object getMessage() {
		return message;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

	public Object getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(Object responseStatus) {
		this.responseStatus = responseStatus;
	}

	public LiveUserInfoBean$ResultsBean getResults() {
		return results;
	}

	public void setResults(LiveUserInfoBean$ResultsBean results) {
		this.results = results;
	}
}
