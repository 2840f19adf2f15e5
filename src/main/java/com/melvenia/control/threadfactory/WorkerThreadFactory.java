/*
 * Creates numbered threads, one step below normal priority, for any executor given this factory.
 */
package com.melvenia.control.threadfactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Named background threads for the SDK's pools. */
public class WorkerThreadFactory implements ThreadFactory {
	/**
	 * The counter is static, so numbers stay unique across every factory instance; the first
	 * thread gets 1.
	 */
	private static final AtomicInteger count = new AtomicInteger();

	@Override
	public Thread newThread(Runnable r) {
		Thread t = new Thread(r, "caiyin-worker-" + count.incrementAndGet());
		t.setPriority(Thread.NORM_PRIORITY - 1);
		return t;
	}
}
