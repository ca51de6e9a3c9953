/*
 * Reports how a QQ share ended with a short toast, using the host activity as context. The three
 * outcomes are success, cancel, or failure with QQ's own error message added.
 */
package com.draleren.app.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import com.draleren.app.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Tells the user how a share to QQ ended: shared, canceled, or failed with QQ's message.
 */
public class QqShareListener implements IUiListener {
	private final Activity activity;

	public QqShareListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object response) {
		Toast.makeText(activity, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError error) {
		// The failure text is the localized failed-share string, then ": ", then
		// UiError.errorMessage.
		Toast.makeText(activity, activity.getString(R.string.weibosdk_demo_toast_share_failed) + ": "
				+ error.errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_SHORT).show();
	}
}
