package com.draleren.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.draleren.app.AppConfig;
import com.draleren.app.utils.NetworkUtils;

/**
 * Started by the splash screen: keeps AppConfig.networkAvailable, which the screens read before
 * they load, up to date with the device's network while the app runs.
 */
public class UpdateService extends Service {
	private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppConfig.networkAvailable = NetworkUtils.isNetworkAvailable(context);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.networkAvailable = NetworkUtils.isNetworkAvailable(this);
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
