/*
 * Runnable posted by LottorVisibleService's check task that logs and then adds the small window
 * through FloatWindowManager.
 */
package com.renverix.commhelper.components.floatwindow;

import com.renverix.commhelper.util.LogUtils;

final class ShowSmallWindowTask implements Runnable{
	final LottorVisibleService.LottorCheckTask task;
	ShowSmallWindowTask(LottorVisibleService.LottorCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		LogUtils.d("breeze", "RefreshTask=当前界面是桌面==没有悬浮=========createSmallWindow===");
		FloatWindowManager.getInstance().showSmallWindow(task.service.getApplicationContext());
	}
}
