package com.renverix.commhelper.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renverix.commhelper.R;

/** Network checks. */
public final class NetStateUtil {
	private NetStateUtil() {
	}

	public static boolean isNetworkAvailable(Context context) {
		return CommonUtil.isNetworkAvailable(context);
	}

	/** As isNetworkAvailable, with a toast when there is no network. */
	public static boolean isNetworkAvailableShowToast(Context context) {
		boolean ok = isNetworkAvailable(context);
		if (!ok) {
			CommonUtil.showToastInfo(R.string.error_nonet_again, context);
		}
		return ok;
	}

	/** True when the active connection is the mobile network. */
	public static boolean isNetConnectGPRS(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}
}
