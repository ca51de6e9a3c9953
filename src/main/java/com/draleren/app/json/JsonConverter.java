package com.draleren.app.json;

import com.google.gson.Gson;

/**
 * Turns the app's beans into the JSON its requests carry.
 */
public class JsonConverter {
	private static final JsonConverter instance = new JsonConverter();
	private final Gson gson = new Gson();

	public static JsonConverter getInstance() {
		return instance;
	}

	public String toJson(Object bean) {
		return gson.toJson(bean);
	}
}
