/*
 * Runnable posted by FloatWindowService's check task that removes both the percent window and the
 * progress window using the application context.
 */
package com.renverix.commhelper.components.floatwindow;

final class HideFloatWindowTask implements Runnable{
	final FloatWindowService.FloatWindowCheckTask task;
	HideFloatWindowTask(FloatWindowService.FloatWindowCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		FloatWindowManager.getInstance().hideFloatWindow(task.service.getApplicationContext());
		FloatWindowManager.getInstance().hideProgressWindow(task.service.getApplicationContext());
	}
}
