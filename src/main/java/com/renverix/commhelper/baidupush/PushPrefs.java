/*
 * Static helpers for the push code: one reads a string meta-data value from this app's manifest
 * entry, and two store and read the bind state as the string "ok" or "not" under "bind_flag" in
 * the default SharedPreferences. The public static logContent holds the running log text that
 * MyPushMessageReceiver appends to.
 */
package com.renverix.commhelper.baidupush;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * 推送工具类
 * 
 */
public final class PushPrefs {
	/** Log */
	public static String logContent = "";

	/**
	 * 获取meta-data属性
	 * 
	 * @param context
	 *            上下文
	 * @param metaKey
	 *            属性键
	 * @return 返回meta-data属性
	 */
	public static String getMetaDataValue(Context context, String metaKey) {
		// Returns null when context or key is null, when the package lookup fails, or when there
		// is no meta-data bundle or no value for the key.
		Object value = null;
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		if (context == null || metaKey == null)
			return null;
		try {
			packageManager = context.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = null;
			if (null != applicationInfo) {
				metaData = applicationInfo.metaData;
			}
			if (metaData != null)
				value = metaData.getString(metaKey);

		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		return value != null ? value.toString() : null;
	}

	/**
	 * 判断应用是否绑定
	 * 
	 * @param context
	 *            上下文
	 * @return true 已绑定 false 未绑定
	 */
	public static boolean isBound(Context context) {
		// A missing key reads as "", so a device that never bound, one that stored "not", and any
		// other value all count as unbound; "ok" matches in any letter case.
		String bindFlag = PreferenceManager
				.getDefaultSharedPreferences(context).getString("bind_flag", "");
		return "ok".equalsIgnoreCase(bindFlag);
	}

	/**
	 * 设置是否绑定
	 * 
	 * @param bound
	 *            boolean值
	 */
	public static void setBound(Context context, boolean bound) {
		String bindFlag = bound ? "ok" : "not";
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		editor.putString("bind_flag", bindFlag);
		// commit writes synchronously, so isBound sees the new value as soon as this returns; its
		// boolean result is not checked.
		editor.commit();
	}

}
