/*
 * Runs doInBackground on an executor and brings its result and progress back to the main thread.
 * executeOnExecutor moves the task from PENDING to RUNNING, calls onPreExecute on the caller's
 * thread, stores the params in the worker and hands the future to the executor; a second call
 * throws, so each task runs once. Results and progress travel as AsyncTaskResult messages to one
 * static main-looper handler, which calls finish or onProgressUpdate. The cancelled flag is shared
 * by cancel, publishProgress and finish, and decides which completion callback runs.
 */
package com.renverix.commhelper.util.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's copy of Android's AsyncTask (same API), whose cancel can be overridden. Its worker,
 * future and serial-queue runnable are AsyncTaskCallable, PostResultFuture and ScheduledRunnable.
 */
public abstract class AsyncTask<Params, Progress, Result> {
	private static final int MESSAGE_POST_RESULT = 1;
	private static final int MESSAGE_POST_PROGRESS = 2;

	/**
	 * Five core threads, at most 128, a one-second idle timeout and a queue of 10. With five busy
	 * threads the next ten tasks wait in the queue and the sixteenth starts a sixth thread. With
	 * 128 busy threads and a full queue, the pool's default policy throws
	 * RejectedExecutionException.
	 */
	public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(10));
	public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
	/**
	 * Bound to the main looper, so finish and onProgressUpdate run on the UI thread whichever
	 * thread posts.
	 */
	private static final Handler sHandler = new InternalHandler();

	public enum Status {
		PENDING, RUNNING, FINISHED
	}

	private final WorkerCallable<Params, Result> mWorker;
	private final FutureTask<Result> mFuture;
	private volatile Status mStatus = Status.PENDING;
	private final AtomicBoolean mCancelled = new AtomicBoolean();
	final AtomicBoolean mTaskInvoked = new AtomicBoolean();

	abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
		Params[] params;
	}

	static final class SerialExecutor implements Executor {
		final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
		Runnable mActive;

		/**
		 * Wraps the runnable in ScheduledRunnable and submits work only when nothing is active;
		 * while mActive is set, later calls just enqueue.
		 */
		public synchronized void execute(final Runnable r) {
			mTasks.offer(new ScheduledRunnable(this, r));
			if (mActive == null) {
				scheduleNext();
			}
		}

		synchronized void scheduleNext() {
			if ((mActive = mTasks.poll()) != null) {
				THREAD_POOL_EXECUTOR.execute(mActive);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public AsyncTask() {
		mWorker = new AsyncTaskCallable(this);
		mFuture = new PostResultFuture(this, mWorker);
	}

	final void postResultIfNotInvoked(Result result) {
		if (!mTaskInvoked.get()) {
			postResult(result);
		}
	}

	final Result postResult(Result result) {
		sHandler.obtainMessage(MESSAGE_POST_RESULT, new AsyncTaskResult(this, result)).sendToTarget();
		return result;
	}

	public final Status getStatus() {
		return mStatus;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onCancelled(Result result) {
		onCancelled();
	}

	protected void onCancelled() {
	}

	public final boolean isCancelled() {
		return mCancelled.get();
	}

	public boolean cancel(boolean mayInterruptIfRunning) {
		// The flag is set before the future is cancelled so that finish already sees it and calls
		// onCancelled. The return value is the future's, which is false when the future has
		// already completed or been cancelled.
		mCancelled.set(true);
		return mFuture.cancel(mayInterruptIfRunning);
	}

	public final Result get() throws InterruptedException, ExecutionException {
		return mFuture.get();
	}

	public final AsyncTask<Params, Progress, Result> execute(Params... params) {
		return executeOnExecutor(SERIAL_EXECUTOR, params);
	}

	public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		// RUNNING gives the "already running" message and FINISHED gives the "already executed"
		// one.
		if (mStatus != Status.PENDING) {
			throw new IllegalStateException(mStatus == Status.RUNNING ? "Cannot execute task: the task is already running."
					: "Cannot execute task: the task has already been executed (a task can be executed only once)");
		}
		mStatus = Status.RUNNING;
		onPreExecute();
		// Params are stored before submission so the worker finds them when it runs.
		mWorker.params = params;
		exec.execute(mFuture);
		return this;
	}

	protected final void publishProgress(Progress... values) {
		// Progress published after cancel is dropped.
		if (!isCancelled()) {
			sHandler.obtainMessage(MESSAGE_POST_PROGRESS, new AsyncTaskResult(this, values)).sendToTarget();
		}
	}

	@SuppressWarnings("unchecked")
	private void finish(Object result) {
		if (isCancelled()) {
			onCancelled((Result) result);
		} else {
			onPostExecute((Result) result);
		}
		// FINISHED is set after the callback, so getStatus still reads RUNNING while onPostExecute
		// or onCancelled runs.
		mStatus = Status.FINISHED;
	}

	private static final class AsyncTaskResult {
		final AsyncTask task;
		final Object data;

		AsyncTaskResult(AsyncTask task, Object data) {
			this.task = task;
			this.data = data;
		}
	}

	private static final class InternalHandler extends Handler {
		InternalHandler() {
			super(Looper.getMainLooper());
		}

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			AsyncTaskResult result = (AsyncTaskResult) msg.obj;
			// Other message codes are ignored.
			if (msg.what == MESSAGE_POST_RESULT) {
				result.task.finish(result.data);
			} else if (msg.what == MESSAGE_POST_PROGRESS) {
				result.task.onProgressUpdate((Object[]) result.data);
			}
		}
	}
}
