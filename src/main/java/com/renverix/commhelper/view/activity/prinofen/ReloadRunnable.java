/*
 * When run, calls PrinofenChatDeleteActivity.loadChatCursor for its activity, so the reload can be
 * handed to a thread or queue.
 */
package com.renverix.commhelper.view.activity.prinofen;

final class ReloadRunnable implements Runnable {
	final PrinofenChatDeleteActivity activity;
	
	ReloadRunnable(PrinofenChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		PrinofenChatDeleteActivity.loadChatCursor(activity);
	}
}
