package com.renverix.commhelper.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Null-safe checks and clears for collections and maps. */
public final class ListUtils {
	private ListUtils() {
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Map<?, ?> m) {
		return m == null || m.isEmpty();
	}

	public static void setEmpty(Collection<?> c) {
		if (c != null) {
			c.clear();
		}
	}

	public static void setEmpty(Map<?, ?> m) {
		if (m != null) {
			m.clear();
		}
	}

	/** The items of first (of the given type) that second also holds. */
	public static List getSameTemplate(Class<?> type, List first, List second, String mimeType) {
		List same = new ArrayList();
		if (first != null && second != null) {
			for (Object o : first) {
				if (type.isInstance(o) && second.contains(o)) {
					same.add(o);
				}
			}
		}
		return same;
	}

	/** The items of first (of the given type) that second does not hold. */
	public static List getDiffTemplate(Class<?> type, List first, List second, String mimeType) {
		List diff = new ArrayList();
		if (first != null) {
			for (Object o : first) {
				if (type.isInstance(o) && (second == null || !second.contains(o))) {
					diff.add(o);
				}
			}
		}
		return diff;
	}
}
