// Stand-in for the app's in-house JSON facade (com.json.util.JsonHelper; no registry serves it),
// over fastjson. Beans bind by field name whatever the field's access, or by bean property name.
package com.json.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

import java.util.List;

public final class JsonHelper {
	private JsonHelper() {
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return JSON.parseObject(json, type, Feature.SupportNonPublicField);
	}

	public static <T> T parse(String json, Class<T> type) {
		return JSON.parseObject(json, type, Feature.SupportNonPublicField);
	}

	public static <T> T parseObject(String json, Class<T> type) {
		return JSON.parseObject(json, type, Feature.SupportNonPublicField);
	}

	public static <T> List<T> toList(String json, Class<T> type) {
		return JSON.parseObject(json, new TypeReference<List<T>>(type) {}, Feature.SupportNonPublicField);
	}

	public static String toJson(Object o) {
		return JSON.toJSONString(o);
	}
}
