package com.renverix.commhelper.placardbussiness;

/**
 * Calls PlacardGroupActivity.reloadNotices on the thread this task is posted to.
 */
final class PlacardGroupReloadTask implements Runnable {
	final PlacardGroupActivity activity;

	PlacardGroupReloadTask(PlacardGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.reloadNotices();
	}
}
