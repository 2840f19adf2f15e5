package com.cmsc.cmmusic.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CmMusicConfig {
	public static SendMode mode = SendMode.Original;
	static Map<String, Integer> counters = Collections.synchronizedMap(new HashMap<String, Integer>());
	/** Base address of the music server; replaces the scheme, host and port of every SDK request. */
	public static String serverBase = "http://" + System.getProperty("commhelper.server", "127.0.0.1:8094") + "/";

	static {
		// Seeded with 0 so reading and unboxing this count never meets null.
		counters.put("initCount", 0);
	}

	public enum SendMode {
		Original, Send;
	}

	/** "http://203.0.113.1:90/wapServer/1.0/x" becomes serverBase + "wapServer/1.0/x". */
	public static String serverAddress(String address) {
		int path = address.indexOf('/', address.indexOf("//") + 2);
		return serverBase + (path < 0 ? "" : address.substring(path + 1));
	}
}
