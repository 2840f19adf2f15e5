/*
 * Lazily creates six shared executors, each on first use, and exposes static methods that submit
 * tasks to them; each pool's size and thread factory set the priority of its threads. Creation
 * happens under the class lock so that concurrent first calls build only one pool, and nothing
 * here replaces a pool afterwards. The new* helpers return fresh executors that are not shared.
 */
package com.melvenia.control.threadfactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * public API for threads management
 */
public class ThreadPools {

	static private ExecutorService fixedPool = null;
	static private ExecutorService backgroundPool = null;
	static private ExecutorService lowPool = null;
	static private ExecutorService displayPool = null;
	static private ExecutorService idlePool = null;
	static private ExecutorService singlePool = null;

	public static void executeFixed(Runnable run) {
		synchronized (ThreadPools.class) {
			if (fixedPool == null) {
				// Five threads from the default Executors factory; further tasks wait in the
				// pool's unbounded queue.
				fixedPool = Executors.newFixedThreadPool(5);
			}
		}
		fixedPool.execute(run);
	}

	public static void executeBackground(Runnable run) {
		synchronized (ThreadPools.class) {
			if (backgroundPool == null) {
				backgroundPool = newBackgroundFixedPool(5);
			}
		}
		backgroundPool.execute(run);
	}

	public static void executeLow(Runnable run) {
		synchronized (ThreadPools.class) {
			if (lowPool == null) {
				lowPool = newLowFixedPool(5);
			}
		}
		lowPool.execute(run);
	}

	public static void executeDisplay(Runnable run) {
		synchronized (ThreadPools.class) {
			if (displayPool == null) {
				// Four threads at normal Java priority, built by DefaultThreadFactory.
				displayPool = newDisplayFixedPool(4);
			}
		}
		displayPool.execute(run);
	}

	public static void executeIdle(Runnable run) {
		synchronized (ThreadPools.class) {
			if (idlePool == null) {
				// The same kind of pool as executeLow but a separate instance, so idle and low
				// tasks never share threads.
				idlePool = newLowFixedPool(5);
			}
		}
		idlePool.execute(run);
	}
	
	public static void executeSingle(Runnable run) {
		synchronized (ThreadPools.class) {
			if (singlePool == null) {
				// A single thread runs these tasks one at a time, in the order they were
				// submitted.
				singlePool = newLowSinglePool();
			}
		}
		singlePool.execute(run);
	}
	
	public static ExecutorService newBackgroundFixedPool(int nThreads) {
		return Executors.newFixedThreadPool(nThreads, new WorkerThreadFactory());
	}

	public static ExecutorService newLowFixedPool(int nThreads) {
		return Executors.newFixedThreadPool(nThreads,
				new LessFavorableThreadFactory());
	}

	public static ExecutorService newDisplayFixedPool(int nThreads) {
		return Executors.newFixedThreadPool(nThreads, new DefaultThreadFactory());
	}

	public static ExecutorService newBackgroundSinglePool() {
		return Executors.newSingleThreadExecutor(new WorkerThreadFactory());
	}
	
	public static ExecutorService newLowSinglePool() {
		return Executors.newSingleThreadExecutor(new LessFavorableThreadFactory());
	}
	
}
