/*
 * Logs the given step, refreshes the backup manager's state, then shows its current action with an
 * integer percentage. For example, done 3 and total 8 give (int) 37.5, which is 37%.
 */
package com.renverix.commhelper.business;

import android.util.Log;

final class ActionProgressTask implements Runnable {
	
	ActionProgressTask(final ContactBackupManager manager, final int step, final int done, final int total) {
		owner = manager;
		this.step = step;
		this.done = done;
		this.total = total;
	}
	
	private final int step, done, total;
	

	final ContactBackupManager owner;
	@Override
	public final void run() {
		Log.e("contact_Action",step+"");
		owner.refreshState();
		int progress = (int) (done / (float) total * 100);
		owner.showProgressDialog(owner.getAction(), progress + "%");
	}
}
