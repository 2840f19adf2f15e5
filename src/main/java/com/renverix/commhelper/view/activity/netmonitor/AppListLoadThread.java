/*
 * Background worker for the app traffic list. It records each app's current traffic, then loads
 * the selected month's app rows into the activity's cursor. Finally it posts an empty message to
 * the activity's handler, so the list is redrawn on the handler's thread.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Message;

import com.renverix.commhelper.market.FlowDao;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;

final class AppListLoadThread extends Thread {
	
	final NetFlowAppListActivity activity;
	/**
	 * Always false from this constructor, whereas ClearTrafficThread passes true to the same
	 * insert call.
	 */
	private final boolean reset;
	
	AppListLoadThread(NetFlowAppListActivity activity) {
		super();
		this.activity = activity;
		this.reset = false;
	}

	@Override
	public final void run() {
		// 保存当前应用流量，再读取本月数据
		FlowDao.insertAppTraffic(TrafficMonitoring.getAppNetList(activity), reset);
		activity.appCursor = FlowDao.queryAppsByDate(activity.monthLabel);
		Message message = activity.handler.obtainMessage();
		activity.handler.sendMessage(message);
	}
}
