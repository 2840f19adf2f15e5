/*
 * Thin static wrappers that pass a tag and a message straight to Android's Log at the info, debug
 * and error levels.
 */
package com.b.a.telecom;

import android.util.Log;

public final class Logger {
    private static long startTime = System.currentTimeMillis();

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
