/*
 * Process-wide map from any object key to a long, with every access synchronized on the class;
 * getValue returns -1 for a key never stored or already removed.
 */
package cn.quaveza.transaction.send2;

import java.util.HashMap;

public final class ObjectIdStore {
	private static final HashMap<Object, Long> values = new HashMap<Object, Long>();

	public static synchronized long getValue(Object key) {
		Long stored = values.get(key);
		if (stored != null)
			return stored.longValue();
		return -1L;
	}

	public static synchronized void putValue(Object key, long value) {
		values.put(key, Long.valueOf(value));
	}

	public static synchronized void removeValue(Object key) {
		values.remove(key);
	}
}
