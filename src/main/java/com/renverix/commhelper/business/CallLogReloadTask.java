/*
 * Runnable that performs a full call-log reload for the given manager.
 */
package com.renverix.commhelper.business;

final class CallLogReloadTask implements Runnable {
	final CallLogManager manager;

	CallLogReloadTask(CallLogManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		manager.reloadCallLog();
	}
}
