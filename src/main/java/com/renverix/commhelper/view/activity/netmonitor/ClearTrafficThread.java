/*
 * Background worker that hides the selected month's app rows and re-records a baseline when that
 * month is the current one. It then swaps in a fresh cursor and notifies the activity's handler to
 * redraw.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Message;

import com.renverix.commhelper.market.FlowDao;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;

final class ClearTrafficThread extends Thread {
	
	final ClearTrafficListener listener;
	
	ClearTrafficThread(ClearTrafficListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void run() {
		NetFlowAppListActivity activity = listener.activity;
		FlowDao.hideAppsForDate(activity.monthLabel);
		// 清除的是本月数据时，以当前流量重新记录基准
		if (activity.monthLabel.equals(DateUtils.getNowMonth())) {
			FlowDao.insertAppTraffic(TrafficMonitoring.getAppNetList(activity), true);
		}
		// The old cursor is closed before the field is overwritten; otherwise it would stay open
		// with no reference left to it.
		FlowDao.closeCursor(activity.appCursor);
		activity.appCursor = FlowDao.queryAppsByDate(activity.monthLabel);
		Message message = activity.handler.obtainMessage();
		activity.handler.sendMessage(message);
	}
}
