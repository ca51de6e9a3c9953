/*
 * Holds one pivot-point row: a name, the privotPoint value and three support levels, all kept as
 * strings exactly as received. parseData copies each one from the key named by its KEY_ constant.
 */
package com.draleren.app.bean;

import com.draleren.app.util.AppLog;

import org.json.JSONObject;

/** 枢纽点bean
  */
public class PrivotPointsBean {
	public static final String KEY_NAME="name";
	public static final String KEY_PRIVOTPOINT="privotPoint";
	public static final String KEY_SUPPORT1="support1";
	public static final String KEY_SUPPORT2="support2";
	public static final String KEY_SUPPORT3="support3";
	
	/**枢纽点名称*/
	private String name;
	/**
	 * Values stay strings, so the caller must parse them before doing any arithmetic.
	 */
	private String privotPoint;
	private String support1;
	private String support2;
	private String support3;
	public String getName() {
		return name;
	}
	public String getPrivotPoint() {
		return privotPoint;
	}
	public String getSupport1() {
		return support1;
	}
	public String getSupport2() {
		return support2;
	}
	public String getSupport3() {
		return support3;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrivotPoint(String privotPoint) {
		this.privotPoint = privotPoint;
	}
	public void setSupport1(String support1) {
		this.support1 = support1;
	}
	public void setSupport2(String support2) {
		this.support2 = support2;
	}
	public void setSupport3(String support3) {
		this.support3 = support3;
	}
	
	/**
	 * Returns null only for a null argument. The bean is created before the try, so if a copy
	 * throws, the failure is logged and a partly filled bean is still returned. Absent keys read
	 * as empty strings.
	 */
	public static PrivotPointsBean parseData(JSONObject jsonObject){
		PrivotPointsBean resultBean = null;
		if(jsonObject!=null){
			try{
				resultBean = new PrivotPointsBean();
				resultBean.setName(jsonObject.optString(KEY_NAME));
				resultBean.setPrivotPoint(jsonObject.optString(KEY_PRIVOTPOINT));
				resultBean.setSupport1(jsonObject.optString(KEY_SUPPORT1));
				resultBean.setSupport2(jsonObject.optString(KEY_SUPPORT2));
				resultBean.setSupport3(jsonObject.optString(KEY_SUPPORT3));
			}catch(Exception e){
				AppLog.log("---PrivotPointsBean parseData:"
						+ e.toString());
			}
		}
		return resultBean;
	}
}
