/*
 * Each method forwards to the matching android.util.Log level, and only while the DEBUG flag is
 * true.
 */
package com.melvenia.control.util;

import android.util.Log;

/** The SDK's log: android.util.Log, switched off with DEBUG. */
public class PrintLog {
	/**
	 * Public and mutable, so any caller can switch all output off at run time; it starts as true.
	 */
	public static boolean DEBUG = true;

	public static void i(String tag, String msg) {
		// String.valueOf passes a null message on as the text "null".
		if (DEBUG) Log.i(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		if (DEBUG) Log.v(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		if (DEBUG) Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		if (DEBUG) Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String where, String msg) {
		// where and msg are joined as "where: msg".
		if (DEBUG) Log.e(tag, where + ": " + msg);
	}
}
