package com.cmsc.cmmusic.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CmMusicConfig {
	public static SendMode mode = SendMode.Original;
	static Map<String, Integer> counters = Collections.synchronizedMap(new HashMap<String, Integer>());

	static {
		// Seeded with 0 so reading and unboxing this count never meets null.
		counters.put("initCount", 0);
	}

	public enum SendMode {
		Original, Send;
	}
}
