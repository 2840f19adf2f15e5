// Stand-in for the app's in-house JSON facade (com.json.util.JsonHelper; no registry serves it),
// over fastjson. Beans bind by public field or bean property name.
package com.json.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

public final class JsonHelper {
	private JsonHelper() {
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return JSON.parseObject(json, type);
	}

	public static <T> T parse(String json, Class<T> type) {
		return JSON.parseObject(json, type);
	}

	public static <T> T parseObject(String json, Class<T> type) {
		return JSON.parseObject(json, type);
	}

	public static <T> List<T> toList(String json, Class<T> type) {
		return JSON.parseArray(json, type);
	}

	public static String toJson(Object o) {
		return JSON.toJSONString(o);
	}
}
