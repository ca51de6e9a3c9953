/*
 * Reports connectivity changes to the hosting VideoActivity as a code: 1 when Wi-Fi is connected,
 * 2 when only mobile data is connected, and 3 when neither is.
 */
package com.draleren.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draleren.app.ui.activity.VideoActivity;

/**  
 * @Package com.draleren.app.receiver  
 * @Class NetWorkStateReceiver.java 
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		//获取手机的连接服务管理器，这里是连接管理器类
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo gprs = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Casting the context means the receiver must be registered from a VideoActivity. Wi-Fi
		// wins even when mobile data is also up, and a missing mobile network counts as
		// disconnected.
		if (wifi.isConnected()) {
			((VideoActivity) context).onNetworkStateChanged(1);
		} else if (!wifi.isConnected() && gprs != null && gprs.isConnected()) {
			((VideoActivity) context).onNetworkStateChanged(2);
		} else if (!wifi.isConnected() && (gprs == null || !gprs.isConnected())) {
			((VideoActivity) context).onNetworkStateChanged(3);
		}

	}
}
