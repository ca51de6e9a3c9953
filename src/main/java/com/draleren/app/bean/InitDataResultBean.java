/*
 * Holds the server's reply to device initialisation: a key pair as strings, a download address, a
 * session id and an integer app version, plus the result fields from BaseBean.
 */
package com.draleren.app.bean;

/**初始化设备时候返回的数据
  */
public class InitDataResultBean extends BaseBean {
	
	/**
	 * Reply keys; KEY_PUBKEY is "pubKey", while the matching field and accessors are spelled
	 * pubkey.
	 */
	public static final String KEY_PRVKEY="prvKey";
	public static final String KEY_PUBKEY="pubKey";
	public static final String KEY_APPDOWNLOADURL="appDownloadUrl";
	public static final String KEY_APPSESSIONID="appSessionId";
	public static final String KEY_APPVERSION="appVersion";
	
	/**私钥*/
	private String prvKey;
	/**公钥*/
	private String pubkey;
	/**下载app的url*/
	private String appDownloadUrl;
	/**app会话id*/
	private String appSessionId;
	/**app版本*/
	private int appVersion;
	public String getAppDownloadUrl() {
		return appDownloadUrl;
	}
	/**
	 * Overrides the BaseBean accessor, so the session id is read from and written to this class's
	 * own field.
	 */
	@Override
	public String getAppSessionId() {
		return appSessionId;
	}
	public int getAppVersion() {
		return appVersion;
	}
	public String getPrvKey() {
		return prvKey;
	}
	public String getPubkey() {
		return pubkey;
	}
	public void setAppDownloadUrl(String appDownloadUrl) {
		this.appDownloadUrl = appDownloadUrl;
	}
	@Override
	public void setAppSessionId(String appSessionId) {
		this.appSessionId = appSessionId;
	}
	public void setAppVersion(int appVersion) {
		this.appVersion = appVersion;
	}
	public void setPrvKey(String prvKey) {
		this.prvKey = prvKey;
	}
	public void setPubkey(String pubkey) {
		this.pubkey = pubkey;
	}
	
}
