/*
 * Runs on the order view's UI handler to replace the activity's content with an OpenMemberView and
 * pass it the current order request.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

final class ShowOrderResultRunnable implements Runnable {
	final OrderRingbackThread thread;

	ShowOrderResultRunnable(OrderRingbackThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		OpenMemberView openMemberView = new OpenMemberView(thread.owner.activity,
				new Bundle());
		thread.owner.activity.setContentView(openMemberView);
		openMemberView.setOrder(thread.owner.request);
	}
}
