/*
 * Holds adjustable log-level thresholds; infoIfEnabled writes to the Android info log only while
 * LEVEL_INFO is below the fixed value 5.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;

public final class AppLog {
	public static int LEVEL_VERBOSE = 5; // 详细信息。最详细，一般很少使用
	public static int LEVEL_DEBUG = 4; // 调试信息。普通
	public static int LEVEL_INFO = 3; // 提示信息。需要记录的事件
	public static int LEVEL_WARN = 2; // 警告。可以出错的事件，但可能还会执行
	public static int LEVEL_ERROR = 1; // 错误信息。比较严重的错误

	public static void infoIfEnabled(String TAG, String msg) {
		if (5 > LEVEL_INFO) {
			Log.i(TAG, msg);
		}
	}

}
