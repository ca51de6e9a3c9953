/*
 * Parses a JSON array text into ServiceNoticeListBean objects, one per element, each holding four
 * string fields.
 */
package com.draleren.app.bean;

import android.annotation.SuppressLint;

import com.draleren.app.util.AppLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceNoticeListBean {
	   public String Enabled;
	   public String MemberID;
	   public String NoticeMode;
	   public String ServiceType;
	
	/**
	 * 解析json——JSONArray
	 * 
	 */
	@SuppressLint("NewApi")
	public static ArrayList<ServiceNoticeListBean> parseBean(String jsonString) {
		// Result is null when the input is null or any step throws, and an empty list for "[]"; no
		// partial list is returned.
		ArrayList<ServiceNoticeListBean> pageInfo = null;

		try {
			if (jsonString != null) {
				pageInfo = new ArrayList<ServiceNoticeListBean>();
				JSONArray obj = new JSONArray(jsonString);				
					
					for (int i = 0; i < obj.length(); i++) {
						ServiceNoticeListBean list = new ServiceNoticeListBean();
						// A non-object element makes this cast throw ClassCastException, also
						// caught below.
						JSONObject objlist = (JSONObject)obj.get(i);		
						// getString makes Enabled and ServiceType required: a missing key throws
						// JSONException and the whole result becomes null, while optString gives
						// "" for a missing MemberID or NoticeMode.
						list.Enabled = objlist.getString("Enabled");
						list.MemberID = objlist.optString("MemberID");
						list.NoticeMode = objlist.optString("NoticeMode");
						list.ServiceType = objlist.getString("ServiceType");
						pageInfo.add(list);
					}
				
			}
		} catch (Exception e) {
			AppLog.log("---BankInfoBean parseBean:" + e.toString());
			pageInfo = null;
		}

		return pageInfo;
	}

	@Override
	public String toString() {
		return "ServiceNoticeListBean [Enabled=" + Enabled + ", MemberID="
				+ MemberID + ", NoticeMode=" + NoticeMode + ", ServiceType="
				+ ServiceType + "]";
	}
}
