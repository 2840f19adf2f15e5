/*
 * Creates plain threads at Java's normal priority, with no Android-level priority call.
 */
package com.melvenia.control.threadfactory;

import java.util.concurrent.ThreadFactory;

/**
 * same priority with normal thread
 */
public class DefaultThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setPriority(Thread.NORM_PRIORITY);

		return thread;
	}

}
