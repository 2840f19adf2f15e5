/*
 * Reacts to call-log content changes by asking the dial screen's handler to reload the call log
 * (code 1000, which clears the cache and reloads asynchronously). When the topmost activity of the
 * first running task is the tab host, it also marks missed calls as read.
 */
package com.renverix.commhelper.view.activity.dial;

import android.app.ActivityManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.renverix.commhelper.business.CallLogManager;

import java.util.List;

final class CallLogObserver extends ContentObserver {

	final DialActivity activity;
	CallLogObserver(DialActivity activity,Handler handler) {
		super(handler);
		this.activity=activity;
	}

	@Override
	public final void onChange(boolean selfChange) {
		if (System.currentTimeMillis() - 0L > 2000L) {
			activity.handler.sendEmptyMessage(1000);
			System.currentTimeMillis();
			// 判断当前是否位于dialer位置
			ActivityManager mngr = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(1);

			ActivityManager.RunningTaskInfo r = taskList.get(0);
			// Only the tab host class name counts; any other foreground activity leaves missed
			// calls unread.
			if ("com.renverix.commhelper.view.activity.TabHostActivity".equals(r.topActivity.getClassName())) {
				// 当通话记录变化时,刷新角标
				CallLogManager.markMissedCallsRead(activity);
			}
		}
	}
}
