/*
 * Reads and writes single string, int and long values in SharedPreferences. The store is either
 * the activity's own preferences, through getPreferences, or a named file chosen by globalVarName,
 * through getSharedPreferences. Every setter opens an editor and calls commit, which writes
 * synchronously before returning. A value set here can therefore be read at once with the matching
 * getter, key and store.
 */
package com.renverix.commhelper.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GlobalVarUtil {

	public static String getValue(String key, Activity activity, String defaultVal) {
		Activity activiy = activity;
		// getPreferences is private to this activity class, so a value written from one activity
		// is not visible from another through these methods.
		SharedPreferences preferances = activiy.getPreferences(activiy.MODE_PRIVATE);
		return preferances.getString(key, defaultVal);
	}

	public static void setValue(String key, String val, Activity activity) {
		Activity activiy = activity;
		SharedPreferences.Editor editor = activiy.getPreferences(activiy.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.commit();
	}

	/**
	 * The int overloads share keys with the string overloads in the same store. Reading a key
	 * stored as the other type throws ClassCastException.
	 */
	public static int getValue(String key, Activity activity, int defaultVal) {
		Activity activiy = activity;
		SharedPreferences preferances = activiy.getPreferences(activiy.MODE_PRIVATE);
		return preferances.getInt(key, defaultVal);
	}

	public static void setValue(String key, int val, Activity activity) {
		Activity activiy = activity;
		SharedPreferences.Editor editor = activiy.getPreferences(activiy.MODE_PRIVATE).edit();
		editor.putInt(key, val);
		editor.commit();
	}

	public static String getApplicationStringValue(Context context, 
	        String globalVarName, String key, String defaultVal) {
		SharedPreferences storage = context.getSharedPreferences(globalVarName, context.MODE_PRIVATE);
		return storage.getString(key, defaultVal);
	}

	public static void setApplicationStringValue(Context context, 
	        String globalVarName, String key, String value) {
		SharedPreferences storage = context.getSharedPreferences(globalVarName, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = storage.edit();	
		editor.putString(key, value);
		editor.commit();
	}

	public static int getApplicationIntValue(Context context, 
	        String globalVarName, String key, int defaultVal) {
		SharedPreferences storage = context.getSharedPreferences(globalVarName, context.MODE_PRIVATE);
		return storage.getInt(key, defaultVal);
	}

	public static void setApplicationIntValue(Context context, 
	        String globalVarName, String key, int value) {
		SharedPreferences storage = context.getSharedPreferences(globalVarName, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = storage.edit();	
		editor.putInt(key, value);
		editor.commit();
	}

	public static Long getApplicationLongValue(Context context, 
	        String globalVarName, String key, Long defaultValue) {
		SharedPreferences storage = context.getSharedPreferences(globalVarName, context.MODE_PRIVATE);
		// defaultValue is unboxed for getLong, so it must not be null; the result is boxed back
		// into a Long.
		Long value = storage.getLong(key, defaultValue);
		return value;
	}

	public static void setApplicationLongValue(Context context, 
	        String globalVarName, String key, Long value) {
		SharedPreferences storage = context.getSharedPreferences(globalVarName, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = storage.edit();	
		// value is unboxed by putLong, so it must not be null.
		editor.putLong(key, value);
		editor.commit();
	}
}
