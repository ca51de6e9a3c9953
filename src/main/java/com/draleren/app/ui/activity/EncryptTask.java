package com.draleren.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.util.DataEncryptor;

/**
 * Encrypts the test screen's sample with the session's public key, sends it to the decrypting
 * interface and shows its answer.
 */
public class EncryptTask extends AsyncTask<Void, Void, String> {
	private final TestRSAActivity activity;

	public EncryptTask(TestRSAActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		String encrypted = DataEncryptor.encrypt(activity.sampleData, AppConfig.session.getPubkey());
		return encrypted == null ? null : MobileApi.post(activity.decryptUrl, encrypted);
	}

	@Override
	protected void onPostExecute(String answer) {
		if (answer == null) {
			Toast.makeText(activity, R.string.txt_net_error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, answer, Toast.LENGTH_LONG).show();
		}
	}
}
