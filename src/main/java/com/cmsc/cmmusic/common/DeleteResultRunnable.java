/*
 * Runs on RingbackManager.handler after the delete thread finishes, handing its result, null when
 * the request failed, to the listener.
 */
package com.cmsc.cmmusic.common;

final class DeleteResultRunnable implements Runnable {
	final DeleteRingThread thread;
	private final ResultListener callback;

	DeleteResultRunnable(DeleteRingThread thread,
			ResultListener callback) {
		this.thread = thread;
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.onResult(thread.result);
	}
}
