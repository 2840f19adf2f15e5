/*
 * Wraps a command for the serial executor; the finally block asks the executor to schedule the
 * next command even when this one throws.
 */
package com.renverix.commhelper.util.http;

/*package*/ final class ScheduledRunnable implements Runnable{
	final AsyncTask.SerialExecutor serialExecutor;
	private final Runnable command;
	
	ScheduledRunnable(AsyncTask.SerialExecutor serialExecutor, Runnable command) {
		this.serialExecutor = serialExecutor;
		this.command = command;
	}
	
	public final void run() {
		try {
			this.command.run();
		} finally {
			this.serialExecutor.scheduleNext();
		}
	}
}
