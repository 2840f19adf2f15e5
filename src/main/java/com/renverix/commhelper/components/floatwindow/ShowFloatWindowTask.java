/*
 * Runnable posted by FloatWindowService's check task that adds the percent window using the
 * service's application context.
 */
package com.renverix.commhelper.components.floatwindow;

final class ShowFloatWindowTask implements Runnable{
	final FloatWindowService.FloatWindowCheckTask task;
	ShowFloatWindowTask(FloatWindowService.FloatWindowCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// 当前界面是桌面，且没有悬浮窗显示，则创建悬浮窗。
		FloatWindowManager.getInstance().showFloatWindow(task.service.getApplicationContext());
	}
}
