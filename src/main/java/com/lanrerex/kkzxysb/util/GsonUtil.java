/*
 * Converts between objects and JSON with Gson. One shared Gson serves toJson2, fromJson3 and
 * fromJson2, while the builder variants create a new Gson on each call. Every read goes through
 * fromJson, which logs a JsonParseException and returns null.
 */
package com.lanrerex.kkzxysb.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON to and from objects with Gson. A text that does not parse into the asked type gives null.
 */
public class GsonUtil {
	private static final Gson GSON = new Gson();

	public static String toJson2(Object object) {
		return GSON.toJson(object);
	}

	public static <T> T fromJson3(String json, Class<T> cls) {
		return fromJson(GSON, json, cls);
	}

	public static <T> T fromJson2(String json, Type type) {
		return fromJson(GSON, json, type);
	}

	public static <T> T fromJsonWithBuilder(GsonBuilder builder, String json, Class<T> cls) {
		return fromJson(builder.create(), json, cls);
	}

	public static <T> T fromJsonWithBuilder(GsonBuilder builder, String json, Type type) {
		return fromJson(builder.create(), json, type);
	}

	private static <T> T fromJson(Gson gson, String json, Type type) {
		try {
			// Gson also gives null for a null or empty json string, so callers must handle null
			// either way.
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			Logger.error(e);
			return null;
		}
	}
}
