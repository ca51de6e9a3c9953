/*
 * Holds one screen advertisement's id, image, link, description and tracepoint, filled from a JSON
 * object by the static parseBean factory. parseBean reads each field by its KEY_ constant and
 * returns either a fully populated bean or null, never a partly filled one.
 */
package com.draleren.app.bean;

import com.draleren.app.util.AppLog;

import org.json.JSONObject;

/**
 * 描述：值实体bean类，封装屏幕广告参数
 */
public class AdsBean {


	public final static String KEY_ID = "Id";
	/**
	 * 广告图片
	 */
	public final static String KEY_ADIMAGE = "AdImage";
	/**
	 * 广告链接
	 */
	public final static String KEY_ADURL = "AdUrl";
	/**
	 * 广告描述
	 */
	public final static String KEY_DESCRIPTION = "Description";
	/**
	 * 跟踪点
	 */
	public final static String KEY_TRACEPOINT = "tracepoint";

	/**
	 * 屏幕广告id
	 */
	private int id;
	/**
	 * 屏幕广告图片
	 */
	private String adImage;
	/**
	 * 屏幕广告链接
	 */
	private String adUrl;
	/**
	 * 屏幕广告描述
	 */
	private String description;

	/**
	 * 跟踪点
	 */
	private String tracepoint;

	/**
	 * Json解析
	 * 
	 * @param jsonObject
	 *            json对象
	 * @return 返回起初化后的bean
	 */
	public static AdsBean parseBean(JSONObject jsonObject) {

		AdsBean bean = null;

		if (jsonObject != null) {

			try {
				// Fields go onto a local instance that is assigned to bean only after every setter
				// has run, so an exception midway leaves the result null.
				AdsBean parsed = new AdsBean();
				// optInt gives 0 when Id is absent or not numeric. optString gives an empty string
				// for a missing key, so the string fields are never null after parsing.
				parsed.setId(jsonObject.optInt(KEY_ID));

				parsed.setAdImage(jsonObject.optString(KEY_ADIMAGE));
				parsed.setAdUrl(jsonObject.optString(KEY_ADURL));
				parsed.setDescription(jsonObject.optString(KEY_DESCRIPTION));
				parsed.setTracepoint(jsonObject.optString(KEY_TRACEPOINT));
				bean = parsed;

			} catch (Exception e) {
				AppLog.log("---AdsBean parseBean:" + e.toString());
			}
		}

		// Null when jsonObject is null or parsing threw; the failure is only logged, not rethrown.
		return bean;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAdImage() {
		return adImage;
	}

	public void setAdImage(String adImage) {
		this.adImage = adImage;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTracepoint() {
		return tracepoint;
	}

	public void setTracepoint(String tracepoint) {
		this.tracepoint = tracepoint;
	}

}
