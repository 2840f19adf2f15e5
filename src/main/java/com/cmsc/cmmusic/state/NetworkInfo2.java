package com.cmsc.cmmusic.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** State of the active network connection. */
public final class NetworkInfo2 {

	static NetworkInfo getActive(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActive(context);
		return info != null && info.isConnected();
	}

	/** "WIFI" on Wi-Fi, else the upper-cased APN of the mobile connection (e.g. "CMWAP"), or "". */
	public static String getApnType(Context context) {
		NetworkInfo info = getActive(context);
		if (info == null) {
			return "";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "WIFI";
		}
		return info.getExtraInfo() == null ? "" : info.getExtraInfo().toUpperCase();
	}

	/** The active network's type name ("WIFI", "MOBILE"), or "" without a connection. */
	public static String getNetMode(Context context) {
		NetworkInfo info = getActive(context);
		return info == null ? "" : info.getTypeName();
	}
}
