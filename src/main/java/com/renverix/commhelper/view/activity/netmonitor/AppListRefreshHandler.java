/*
 * Receives the empty message posted by the load and clear threads. On the handler's thread it
 * closes the loading dialog and asks the activity to show the app list from the cursor those
 * threads assigned.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Handler;
import android.os.Message;

final class AppListRefreshHandler extends Handler {
	
	final NetFlowAppListActivity activity;
	
	AppListRefreshHandler(NetFlowAppListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.loadingDialog.cancel();
		activity.showAppList();
	}
}
