package com.draleren.app.ui.activity;

import android.content.Context;

import com.draleren.app.util.AppLog;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Posts to the app's API as the screens do: the JSON payload in the "data" form field.
 */
final class MobileApi {
	static final String BASE_URL = "http://api.example/mobile";

	private static final OkHttpClient client = new OkHttpClient();

	/** Answers the response text, or null when the request fails. Call it off the main thread. */
	static String post(Context context, int pathRes, String data) {
		return post(BASE_URL + context.getString(pathRes), data);
	}

	/** Posts to the full url; answers as post(Context, int, String). */
	static String post(String url, String data) {
		try {
			Request request = new Request.Builder().url(url)
					.post(new FormEncodingBuilder().add("data", data).build()).build();
			Response response = client.newCall(request).execute();
			return response.isSuccessful() ? response.body().string() : null;
		} catch (Exception e) {
			AppLog.error("---MobileApi->post:" + e);
			return null;
		}
	}
}
