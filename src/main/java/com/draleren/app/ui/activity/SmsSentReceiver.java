package com.draleren.app.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.draleren.app.R;

/**
 * Tells the user whether a shared SMS went out ("SENT_SMS_ACTION", with the sending's result).
 */
public class SmsSentReceiver extends BroadcastReceiver {
	private final Activity activity;

	public SmsSentReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(activity, getResultCode() == Activity.RESULT_OK ? R.string.sms_sent : R.string.sms_send_failed,
				Toast.LENGTH_SHORT).show();
	}
}
