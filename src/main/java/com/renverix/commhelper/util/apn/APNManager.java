package com.renverix.commhelper.util.apn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The APN of the current mobile connection. */
public final class APNManager {
	private APNManager() {
	}

	/** The extra info of the active mobile network (its APN name, e.g. cmwap), or null. */
	public static String getCurrentAPNName(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return null;
		}
		return info.getExtraInfo();
	}
}
