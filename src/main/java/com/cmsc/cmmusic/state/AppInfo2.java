/*
 * Reads values the host app declares as application meta-data, and the SIM subscriber id. Every
 * missing value or lookup failure becomes an empty string, so callers only need to test the
 * length. getMeta asks the package manager for this app's own package with GET_META_DATA, and
 * non-string values are converted with String.valueOf.
 */
package com.cmsc.cmmusic.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/** The host app's SDK identity (manifest meta-data "appId", "pubKey", "excode") and the SIM's IMSI. */
public final class AppInfo2 {

	public static String getAppId(Context context) {
		return getMeta(context, "appId");
	}

	public static String getPubKey(Context context) {
		return getMeta(context, "pubKey");
	}

	public static String getExcode(Context context) {
		return getMeta(context, "excode");
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getImsi(Context context) {
		try {
			String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}

	private static String getMeta(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? "" : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
