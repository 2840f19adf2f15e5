/*
 * Worker body for an AsyncTask: flags the task as invoked, drops the thread to background
 * priority, runs doInBackground with the stored params, and returns what postResult gives back.
 */
package com.renverix.commhelper.util.http;

/*package*/ final class AsyncTaskCallable extends AsyncTask.WorkerCallable {
    final AsyncTask asyncTask;

    AsyncTaskCallable(AsyncTask task) {
        this.asyncTask = task;
    }

    public Object call() throws Exception {
        asyncTask.mTaskInvoked.set(true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Object result = asyncTask.doInBackground(this.params);
        return asyncTask.postResult(result);
    }
}
