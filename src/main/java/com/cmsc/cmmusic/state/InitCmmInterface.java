/*
 * Sets the global send mode only when the network is up and an IMSI is present, and otherwise
 * returns code 1 or 2. initCheck repeats the SIM test, so the mode alone does not count as
 * initialised.
 */
package com.cmsc.cmmusic.state;

import android.content.Context;

import java.util.Hashtable;

/** SDK start-up: prepares the environment ("code", "desc") and tells whether that was done. */
public final class InitCmmInterface {

	public static Hashtable<String, String> initCmmEnv(Context context) {
		Hashtable<String, String> result = new Hashtable<String, String>();
		// Incremented on every call, whatever the outcome.
		CmMusicConfig.counters.put("initCount", CmMusicConfig.counters.get("initCount") + 1);
		if (!NetworkInfo2.isNetworkAvailable(context)) {
			result.put("code", "1");
			result.put("desc", "网络不可用");
		} else if (AppInfo2.getImsi(context).length() == 0) {
			result.put("code", "2");
			result.put("desc", "未检测到SIM卡");
		} else {
			CmMusicConfig.mode = CmMusicConfig.SendMode.Send;
			result.put("code", "0");
			result.put("desc", "初始化成功");
		}
		return result;
	}

	public static boolean initCheck(Context context) {
		return CmMusicConfig.mode == CmMusicConfig.SendMode.Send && AppInfo2.getImsi(context).length() > 0;
	}
}
