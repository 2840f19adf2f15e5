/*
 * Wraps a single SharedPreferences file named helper in static put and get methods. getInstance
 * must run first: it lazily creates the singleton, opens the file from the application context and
 * sets the shared editor. Until then every put is dropped and every get returns its fallback. Each
 * put commits at once on the calling thread.
 */
package com.renverix.commhelper.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renverix.commhelper.CommHelperApp;

/**
 * 配置存储类
 */
public final class PreferenceHelper {
	static SharedPreferences prefs;
	public static SharedPreferences.Editor editor;
	static PreferenceHelper instance;

	/**
	 * 单例模式，线程安全
	 */
	public synchronized static PreferenceHelper getInstance() {
		if (instance == null) {
			instance = new PreferenceHelper();
		}

		if (prefs == null) {
			prefs = CommHelperApp.appContext.getSharedPreferences("helper", Context.MODE_PRIVATE);
		}

		// A new editor is taken on every call; since each put commits straight away, no edits are
		// pending when it is replaced.
		editor = prefs.edit();
		return instance;
	}

	/**
	 * 调用内置方法将一个String值写入到Preferences
	 */
	public static void putString(String key, String newValue) {
		// getInstance sets editor right after prefs, so a non-null prefs means editor has been
		// set.
		if (prefs != null) {
			editor.putString(key, newValue);
			// commit blocks until the write finishes; its success result is ignored.
			editor.commit();
		}
	}

	/**
	 * 调用内置方法将一个int值写入到Preferences
	 */
	public static void putInt(String key, int value) {
		if (prefs != null) {
			editor.putInt(key, value);
			editor.commit();
		}
	}

	public static void putLong(String key, long value) {
		if (prefs != null) {
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public static void putBoolean(String key, boolean value) {
		if (prefs != null) {
			editor.putBoolean(key, value);
			editor.commit();
		}
	}

	/**
	 * 调用内置方法从Preferences中获取一个String值，该值不存在时返回一个空字符串
	 */
	public static String getStringOrEmpty(String key) {
		String returnValue = "";
		if (prefs != null) {
			returnValue = prefs.getString(key, "");
		}
		return returnValue;
	}

	/**
	 * 调用内置方法从Preferences中获取一个int值，该值不存在时返回0
	 */
	public static int getInt(String key) {
		int returnValue = 0;
		if (prefs != null) {
			returnValue = prefs.getInt(key, 0);
		}
		return returnValue;
	}

	/**
	 * 调用内置方法从Preferences中获取一个long值，该值不存在时返回指定的默认值
	 */
	public static long getLong(String key, Long defaultV) {
		// defaultV is unboxed before prefs is checked, so a null default throws
		// NullPointerException.
		long returnValue = defaultV.longValue();
		if (prefs != null) {
			returnValue = prefs.getLong(key, defaultV.longValue());
		}
		return returnValue;
	}

	/**
	 * 调用内置方法从Preferences中获取一个boolean值，Preferences不可用时返回false
	 */
	public static boolean getBoolean(String key, boolean defaultValue) {
		boolean returnValue = false;
		if (prefs != null) {
			returnValue = prefs.getBoolean(key, defaultValue);
		}
		return returnValue;
	}

	/**
	 * 调用内置方法从Preferences中获取一个String值
	 * 
	 * @return 当该值不存在时返回null
	 */
	public static String getString(String key) {
		String returnValue = null;
		if (prefs != null) {
			returnValue = prefs.getString(key, returnValue);
		}
		return returnValue;
	}

	/**
	 * 调用内置方法从Preferences中获取一个String值
	 * 
	 * @return 当该值不存在时返回指定的默认值
	 */
	public static String getStringWithDefault(String key, String defaultV) {
		String returnValue = defaultV;
		if (prefs != null) {
			returnValue = prefs.getString(key, returnValue);
		}
		return returnValue;
	}

	private static final String emptyKey = null;
}
