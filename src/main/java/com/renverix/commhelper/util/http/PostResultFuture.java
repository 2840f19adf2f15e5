/*
 * FutureTask around the task's worker callable. Its done hook forwards the outcome to
 * postResultIfNotInvoked: the computed result, or null when cancelled. An interrupt or an
 * exception from the work is only logged.
 */
package com.renverix.commhelper.util.http;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/*package*/ final class PostResultFuture extends FutureTask{
	final AsyncTask task;
	
	PostResultFuture(AsyncTask task, Callable callable) {
		super(callable);
		this.task = task;
	}
	
	@Override
	protected final void done() {
		try {
			task.postResultIfNotInvoked(get());
		} catch (InterruptedException e) {
			Log.w("AsyncTask", e);
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (CancellationException er) {
			task.postResultIfNotInvoked(null);
		}
	}
}
