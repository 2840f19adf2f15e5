/*
 * Runnable posted by LottorVisibleService's check task that logs and then removes the small window
 * through FloatWindowManager.
 */
package com.renverix.commhelper.components.floatwindow;

import com.renverix.commhelper.util.LogUtils;

final class RemoveSmallWindowTask implements Runnable{
	final LottorVisibleService.LottorCheckTask task;
	RemoveSmallWindowTask(LottorVisibleService.LottorCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		LogUtils.w("breeze", "RefreshTask=当前界面不是桌面==有悬浮========removeSmallWindow====");
		FloatWindowManager.getInstance().removeSmallWindow(task.service.getApplicationContext());
	}
}
