package com.draleren.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.draleren.app.AppConfig;
import com.draleren.app.BuildConfig;
import com.draleren.app.R;

/**
 * Compares the app's version with the one the init request answered (AppConfig.session) and,
 * when that one is newer, offers its download.
 */
public class UpdateChecker {
	private final Activity activity;

	public UpdateChecker(Activity activity) {
		this.activity = activity;
	}

	public void check() {
		hasUpdate();
	}

	/**
	 * Shows the update offer when there is a newer version, and says whether there is one.
	 */
	public boolean hasUpdate() {
		if (AppConfig.session == null || AppConfig.session.getAppVersion() <= BuildConfig.VERSION_CODE) {
			return false;
		}
		final String url = AppConfig.session.getAppDownloadUrl();
		new AlertDialog.Builder(activity)
				.setTitle(R.string.txt_update_title)
				.setMessage(R.string.txt_update_message)
				.setPositiveButton(R.string.txt_update_download, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				})
				.setNegativeButton(R.string.txt_cancel, null)
				.show();
		return true;
	}
}
