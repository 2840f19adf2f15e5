package com.melvenia.control.util.mobile;

import java.util.UUID;

public class UUIDUtils {
	/** A random id of the given length in decimal digits (used when the IMEI can't be read). */
	public static String getUniqueId(int length) {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < length) {
			sb.append(Long.toString(Math.abs(UUID.randomUUID().getLeastSignificantBits())));
		}
		return sb.substring(0, length);
	}
}
