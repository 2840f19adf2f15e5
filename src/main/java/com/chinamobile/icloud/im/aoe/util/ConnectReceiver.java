/*
 * Reacts to connectivity broadcasts by retrying SDK init and the registration or bind request that
 * has not yet succeeded. It shares its flags and retry counter with AOEServiceHelper. It first
 * refreshes the post-success flags from preferences, and it ignores the first connectivity
 * broadcast after registration.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

class ConnectReceiver extends BroadcastReceiver {

	final AOEServiceHelper helper;

	ConnectReceiver (AOEServiceHelper helper){
		this.helper=helper;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Caiyun AOEServiceHelper", "mTryConenctReceiver");
		String action = intent.getAction();
		// Flags are only raised from stored status here, never cleared, so success recorded by
		// another process is picked up.
		if (!helper.bindPostSus) {
			helper.bindPostSus = AOEHelperUtils.is_bind_success(helper.getContext());
		}
		if (!helper.registerPostSus) {
			helper.registerPostSus = AOEHelperUtils.is_reg_success(helper.getContext());
		}
		if (action != null) {
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				if (helper.connectBroadcastIgornFirst) {
					Log.d("Caiyun AOEServiceHelper", "忽略第一次注册网络切换广播");
					helper.connectBroadcastIgornFirst = false;
				} else {
					Log.d("Caiyun AOEServiceHelper", "网络状态已经改变");
					ConnectivityManager connectivityManager = (ConnectivityManager) helper.getContext()
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo info = connectivityManager.getActiveNetworkInfo();
					if (info != null && info.isAvailable()) {
						String name = info.getTypeName();
						Log.d("Caiyun AOEServiceHelper", "当前网络名称：" + name);
						// Until onRegister has succeeded, the receiver resets the counter to five
						// attempts and resends registration if none is stored. After that, it only
						// resends bind while bind has not succeeded.
						if (!helper.registerSus) {
							helper.tryAoiInitcount = 5;
							helper.initAoiTryFunction();
							if (!helper.registerPostSus) {
								helper.sendAoiToServer(AoiManager.ENDPOINTREQUEST_REG);
							}
						} else {
							if (!helper.bindPostSus) {
								helper.sendAoiToServer(AoiManager.ENDPOINTREQUEST_BIND);
							}
						}

					} else {
						Log.d("Caiyun AOEServiceHelper", "没有可用网络");
					}
				}
			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
				Log.d("Caiyun AOEServiceHelper", "亮屏");
				if (!helper.registerSus) {
					helper.tryAoiInitcount = 5;
					helper.initAoiTryFunction();
					if (!helper.registerPostSus) {
						helper.sendAoiToServer(AoiManager.ENDPOINTREQUEST_REG);
					}
				} else {
					if (!helper.bindPostSus) {
						helper.sendAoiToServer(AoiManager.ENDPOINTREQUEST_BIND);
					}
				}
			}
		}
	}

}
