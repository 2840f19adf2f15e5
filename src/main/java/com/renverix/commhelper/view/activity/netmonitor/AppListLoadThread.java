package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Message;

import com.renverix.commhelper.db.AppTrafficDb;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;

final class AppListLoadThread extends Thread {
	
	final NetFlowAppListActivity activity;
	private final boolean reset;
	
	AppListLoadThread(NetFlowAppListActivity activity) {
		super();
		this.activity = activity;
		// reset is always false here, while ClearTrafficThread passes true.
		this.reset = false;
	}

	@Override
	public final void run() {
		// 保存当前应用流量，再读取本月数据
		AppTrafficDb.saveAppTraffic(TrafficMonitoring.getAppNetList(activity), reset);
		// Set on this worker thread. The UI reads it only after the handler message arrives.
		activity.monthAppList = AppTrafficDb.queryByMonth(activity.currentMonth);
		Message message = activity.handler.obtainMessage();
		activity.handler.sendMessage(message);
	}
}
