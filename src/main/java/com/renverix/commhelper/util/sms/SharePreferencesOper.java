/*
 * Wraps SharedPreferences reads and writes in static overloads, with one put and one get for each
 * of int, long, String, float and boolean. Each call opens the named preferences file from the
 * given Context and stores it in the shared static field. It then either writes with commit or
 * reads with the supplied default, so no setup call is needed first.
 */
package com.renverix.commhelper.util.sms;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>
 * 类描述：SharePreferences存储工具类
 * </p>
 * 
 */
public class SharePreferencesOper
{
    /**
     * Reassigned by every put and get call, so after a call it refers to whichever file that call
     * named; it is null until the first call.
     */
    public static SharedPreferences sharedPreferences;

    public static void putSPValue(Context context, String spFileName, int mode,
            String spKey, int spValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        // commit writes synchronously before returning, so a get issued right after this call sees
        // the new value. Putting a different type under an existing key replaces the old entry.
        sharedPreferences.edit().putInt(spKey, spValue).commit();
    }

    public static void putSPValue(Context context, String spFileName, int mode,
            String spKey, long spValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(spKey, spValue).commit();
    }

    public static void putSPValue(Context context, String spFileName, int mode,
            String spKey, String spValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(spKey, spValue).commit();
    }

    public static void putSPValue(Context context, String spFileName, int mode,
            String spKey, float spValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putFloat(spKey, spValue).commit();
    }

    public static void putSPValue(Context context, String spFileName, int mode,
            String spKey, boolean spValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(spKey, spValue).commit();
    }

    public static int getSPValue(Context context, String spFileName, int mode,
            String spKey, int defaultValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent. If the key holds a value of another type,
        // SharedPreferences throws ClassCastException; for example, this int getter fails on a key
        // written by the String overload.
        return sharedPreferences.getInt(spKey, defaultValue);
    }

    public static long getSPValue(Context context, String spFileName, int mode,
            String spKey, long defaultValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(spKey, defaultValue);
    }

    public static boolean getSPValue(Context context, String spFileName,
            int mode, String spKey, boolean defaultValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(spKey, defaultValue);
    }

    public static String getSPValue(Context context, String spFileName,
            int mode, String spKey, String defaultValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(spKey, defaultValue);
    }

    public static float getSPValue(Context context, String spFileName,
            int mode, String spKey, float defaultValue)
    {
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(spKey, defaultValue);
    }
}
