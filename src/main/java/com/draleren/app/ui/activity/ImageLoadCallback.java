/*
 * Handles the OkHttp answer for the contact screen by passing the body to the activity's
 * parseResponse. When that returns a result and the activity's imageUrl is set, Glide loads the
 * image into qrImage on the UI thread. Transport failures are ignored.
 */
package com.draleren.app.ui.activity;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Takes the contact image URL the API answers and loads the image into the contact screen.
 */
public class ImageLoadCallback implements Callback {
	private final ContactUsActivity activity;

	public ImageLoadCallback(ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, IOException e) {
	}

	@Override
	public void onResponse(Response response) throws IOException {
		// Both checks must pass; a null parse result or a null imageUrl leaves the image as it
		// was.
		if (activity.parseResponse(response.body().string()) != null && activity.imageUrl != null) {
			// OkHttp calls back on a worker thread, but Glide's view target must be set on the UI
			// thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Glide.with(activity).load(activity.imageUrl).into(activity.qrImage);
				}
			});
		}
	}
}
