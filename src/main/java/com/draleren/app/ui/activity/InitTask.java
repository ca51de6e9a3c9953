package com.draleren.app.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.draleren.app.util.AppLog;

/**
 * Waits in the background until the splash screen's init request (to the url given) is answered
 * or its timeout is reached, then opens the main screen and closes the splash. Without an answer
 * the app goes on with an empty session.
 */
public class InitTask extends AsyncTask<String, Void, Boolean> {
	private final SplashActivity activity;
	private String url;

	public InitTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... url) {
		this.url = url[0];
		while (!activity.initDone && !activity.timeoutReached) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				break;
			}
		}
		return activity.initDone;
	}

	@Override
	protected void onPostExecute(Boolean initDone) {
		if (!initDone) {
			AppLog.error("---no answer to the init request " + url);
		}
		if (!activity.isFinishing()) {
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		}
	}
}
