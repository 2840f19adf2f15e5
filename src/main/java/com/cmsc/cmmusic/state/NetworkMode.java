package com.cmsc.cmmusic.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkMode {

	/** True when the active connection is the carrier's mobile data. */
	public static boolean isMobileNetwork(Context context) {
		NetworkInfo info = NetworkInfo2.getActive(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}
}
