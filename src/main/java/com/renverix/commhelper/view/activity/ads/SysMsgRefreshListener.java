/*
 * Runs when the remote ad request finishes, whatever its status. It replaces the activity's loader
 * and msgs with a fresh database read and posts message 1 so SysMsgHandler updates the adapter.
 */
package com.renverix.commhelper.view.activity.ads;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.market.AdsDbHelper;

final class SysMsgRefreshListener implements SmsLoadCallback {
	final SysMsgActivity activity;

	SysMsgRefreshListener(SysMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInitFinished(int status) {
		activity.loader = new AdsDbHelper();
		activity.msgs = activity.loader.listSysMsgNotices();
		activity.handler.sendEmptyMessage(1);
	}
}
