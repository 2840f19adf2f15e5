/*
 * Runnable that refreshes the usage windows from FloatWindowService's fields, reloading those
 * fields from preferences while the total is still below 100.
 */
package com.renverix.commhelper.components.floatwindow;

import com.renverix.commhelper.components.PreferenceHelper;

final class UpdateFloatProgressTask implements Runnable{
	final FloatWindowService.FloatWindowCheckTask task;
	UpdateFloatProgressTask(FloatWindowService.FloatWindowCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		FloatWindowService service = task.service;
		// A total of exactly 100 neither reloads nor updates. The saved defaults 0 and 1 leave the
		// window unchanged until real figures are saved.
		if(service.totalFlow < 100) {
			service.usedFlow = PreferenceHelper.getInstance().getLong("float_win_use", Long.valueOf(0));
			service.totalFlow = PreferenceHelper.getInstance().getLong("float_win_sum", Long.valueOf(1));
			service.lastUpdateTime = PreferenceHelper.getInstance().getString("float_win_last_time");
		}
		if(service.totalFlow > 100) {
			FloatWindowManager.getInstance().updateProgress(service,service.usedFlow, service.totalFlow, service.lastUpdateTime);
		}
	}
}
