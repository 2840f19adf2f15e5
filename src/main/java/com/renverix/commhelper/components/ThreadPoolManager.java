/*
 * Runs tasks given to execute on a pool with no core threads and no practical size limit. Tasks
 * are handed over through a SynchronousQueue, which holds nothing, so each task starts at once on
 * an idle thread or a newly created one.
 */
package com.renverix.commhelper.components;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager {
    private ExecutorService cachedExecutor;
    private ScheduledThreadPoolExecutor scheduledExecutor;
    private ThreadPoolExecutor singleExecutor;

    
    public ThreadPoolManager(){
        scheduledExecutor = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(1);
        // Threads idle for 60 seconds end, so the pool shrinks back to zero threads when no tasks
        // arrive.
        cachedExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        singleExecutor = new ThreadPoolExecutor(1,1, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(20));
    }


    public void execute(Runnable task){
        cachedExecutor.execute(task);
    }
    
}
