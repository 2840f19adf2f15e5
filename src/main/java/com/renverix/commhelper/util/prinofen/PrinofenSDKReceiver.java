package com.renverix.commhelper.util.prinofen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.prinofen.Account;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.util.http.NetUtils;

public class PrinofenSDKReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (CommHelperApp.initialized) {
			boolean isLogin = Account.isOnline();
			boolean keepAliveOffline = false;
			System.out.println("devtrace isLogin==" + isLogin);
			System.out.println("devtrace 飞信SDK广播接收==" + action);
			if ("cn.com.prinofen.ACTION_KEEP_ALIVE_RESPONSE".equals(action)) {
				boolean isOnline = intent.getBooleanExtra("cn.com.prinofen.Account.EXTRA_IS_ONLINE",
						false);
				System.out.println("devtrace EXTRA_IS_ONLINE isOnline:" + isOnline);
				if (!isOnline) {
					keepAliveOffline = true;
				}
			}
			if (!isLogin || keepAliveOffline) {
				if (NetUtils.isConnected(CommHelperApp.appContext)) {
					System.out.println("devtrace NetUtils.isConnected(CommHelperApp.context)");
				}
			}
		}
	}
}
