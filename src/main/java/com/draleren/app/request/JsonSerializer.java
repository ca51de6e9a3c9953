package com.draleren.app.request;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * Writes a request bean as JSON (by its field names, nulls left out). Where a bean's class
 * declares a field again that its base class has (appSessionId, language), the class's own one
 * is written.
 */
public class JsonSerializer {
	private static final JsonSerializer instance = new JsonSerializer();

	public static JsonSerializer getInstance() {
		return instance;
	}

	public String serialize(final Object bean) {
		Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
			@Override
			public boolean shouldSkipField(FieldAttributes field) {
				return isHidden(bean.getClass(), field.getDeclaringClass(), field.getName());
			}

			@Override
			public boolean shouldSkipClass(Class<?> type) {
				return false;
			}
		}).create();
		return gson.toJson(bean);
	}

	/** Whether a class between type and the declaring class declares the field's name again. */
	private static boolean isHidden(Class<?> type, Class<?> declaring, String name) {
		if (!declaring.isAssignableFrom(type)) {
			return false;
		}
		for (Class<?> c = type; c != declaring; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getName().equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
}
