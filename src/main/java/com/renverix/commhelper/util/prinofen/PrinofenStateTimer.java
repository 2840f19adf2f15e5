package com.renverix.commhelper.util.prinofen;

import android.content.Context;

import cn.com.prinofen.Account;

import com.renverix.commhelper.CommHelperApp;

import java.util.Timer;
import java.util.TimerTask;

public class PrinofenStateTimer {

	private static Timer		   timer	= null;
	private static boolean		   isStart	= false;
	private static TimerTask	   task		= null;

	public static void startTime() {
		PrinofenBussness.getPrinofenBussness(CommHelperApp.appContext).backLogin();
	}

	public static void stopTimer(Context context) {
		if (Account.isOnline()) {
			System.out.println("devtrace  注销登录");
			PrinofenBussness.getPrinofenBussness(CommHelperApp.appContext).getEngine().logout();
		}
		CommHelperApp.initialized = false;
	}
}
