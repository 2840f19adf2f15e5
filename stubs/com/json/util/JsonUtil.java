// Stand-in for the app's in-house JSON facade (com.json.util.JsonUtil; no registry serves it),
// over fastjson, as JsonHelper.
package com.json.util;

import java.util.List;

public final class JsonUtil {
	private JsonUtil() {
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return JsonHelper.fromJson(json, type);
	}

	public static <T> List<T> toList(String json, Class<T> type) {
		return JsonHelper.toList(json, type);
	}

	public static <T> List<T> fromJsonList(String json, Class<T> type) {
		return JsonHelper.toList(json, type);
	}

	public static String toJson(Object o) {
		return JsonHelper.toJson(o);
	}
}
