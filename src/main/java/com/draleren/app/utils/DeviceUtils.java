package com.draleren.app.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.draleren.app.WXApplication;

/**
 * Facts about the device.
 */
public class DeviceUtils {

	/** The SIM's IMSI, or "" when there is none or the app may not read it. */
	public static String getImsi() {
		try {
			TelephonyManager manager = (TelephonyManager) WXApplication.getInstance()
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = manager.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}
}
