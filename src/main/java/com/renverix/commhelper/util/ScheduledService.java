/*
 * Runs work off the calling thread through three executors built in the constructor: a one-thread
 * scheduler for delayed tasks, an unbounded pool for tasks that should start at once, and a
 * one-thread pool that runs queued tasks one at a time in submission order. terminate shuts all
 * three down, after which they refuse new tasks.
 */
package com.renverix.commhelper.util;

import android.os.Handler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 该类介绍:  线程池调度服务（延时执行、并发执行、排队执行）
 */
public class ScheduledService {

    private ExecutorService mExecutorService;
    private ScheduledThreadPoolExecutor mScheduleService;
    private ThreadPoolExecutor mQueueExecutor;
    private Handler mHandler;
    
    public ScheduledService() {
        mScheduleService = (ScheduledThreadPoolExecutor)Executors.newScheduledThreadPool(1);
        // No core threads and a hand-off queue, so each task runs on an idle thread or a new one;
        // idle threads end after 60 seconds.
        mExecutorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        // One worker plus at most 20 waiting tasks; under the default policy a further
        // queueRunnable throws RejectedExecutionException.
        mQueueExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(20));
    }

    public void scheduleDelay(Runnable runable, long delay) {
        mScheduleService.schedule(runable, delay, TimeUnit.MILLISECONDS);
    }
    public void postRunnable(Runnable runable) {
        mExecutorService.execute(runable);
    }

    public void queueRunnable(Runnable runable) {
        mQueueExecutor.execute(runable);
    }
    
    /**
     * Takes the task out only while it still waits in the queue; a task already running keeps
     * running.
     */
    public void removeQueuedRunnable(Runnable runable) {
        mQueueExecutor.remove(runable);
    }
    
    public Future<?> submit(Callable<?> task) {
        return mExecutorService.submit(task);
    }

    public Future<?> submit(Runnable task) {
        return mExecutorService.submit(task);
    }

    /**
     * shutdown lets started and queued tasks finish but refuses new ones.
     */
    public void terminate() {
        mScheduleService.shutdown();
        mExecutorService.shutdown();
        mQueueExecutor.shutdown();
    }
}
