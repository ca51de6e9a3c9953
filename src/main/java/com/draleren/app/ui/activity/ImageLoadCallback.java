package com.draleren.app.ui.activity;

import com.a.a.aj;
import com.a.a.ao;
import com.a.a.k;
import com.bumptech.glide.Glide;

import java.io.IOException;

/**
 * Takes the contact image URL the API answers and loads the image into the contact screen.
 */
public class ImageLoadCallback implements k {
	private final ContactUsActivity activity;

	public ImageLoadCallback(ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(aj request, IOException e) {
	}

	@Override
	public void onResponse(ao response) throws IOException {
		if (activity.parseResponse(response.f().e()) != null && activity.imageUrl != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Glide.with(activity).load(activity.imageUrl).into(activity.qrImage);
				}
			});
		}
	}
}
