/*
 * A single application-wide instance stores strings and times in a private preferences file named
 * boss_response_cache.
 */
package com.zendara.sdk.telecom.net.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last reply of a request, and its time, in preferences. */
public final class ResponseCache {
    private static ResponseCache instance;
    private final SharedPreferences prefs;

    private ResponseCache(Context context) {
        prefs = context.getSharedPreferences("boss_response_cache", Context.MODE_PRIVATE);
    }

    public static synchronized ResponseCache getInstance(Context context) {
        // The application context is kept so the singleton holds on to no activity, and
        // synchronized stops two threads from creating two instances.
        if (instance == null) instance = new ResponseCache(context.getApplicationContext());
        return instance;
    }

    public void put(String key, String value) {
        // commit writes synchronously before returning.
        prefs.edit().putString(key, value).commit();
    }

    public void put(String key, long time) {
        // The time goes under the key with "_time" appended, so for a key "bill" it is stored as
        // "bill_time", next to the string saved under "bill".
        prefs.edit().putLong(key + "_time", time).commit();
    }
}
