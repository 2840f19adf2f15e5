/*
 * Refreshes the ContactBackupManager's state and then finishes its current action, in that order.
 */
package com.renverix.commhelper.business;

final class ActionRefreshTask implements Runnable {
  
	ActionRefreshTask(final ContactBackupManager manager) {
		owner = manager;
	}
	
	final ContactBackupManager owner;
	@Override
	public final void run() {
		owner.refreshState();
		owner.finishAction();
	}
}
