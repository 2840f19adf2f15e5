/*
 * Posted by LoginTask2 after a successful SMS login to return the activity to its previous view.
 */
package com.cmsc.cmmusic.common;

final class LoginSuccessRunnable implements Runnable {
	final LoginTask2 task;

	LoginSuccessRunnable(LoginTask2 task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.view.activity.showPreviousView();
	}
}
