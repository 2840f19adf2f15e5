/*
 * Creates plain threads at Java's minimum priority, with no Android-level priority call.
 */
package com.melvenia.control.threadfactory;

import java.util.concurrent.ThreadFactory;

/**
 * less favorable than normal thread
 */
public class LessFavorableThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setPriority(Thread.MIN_PRIORITY);

		return thread;
	}

}
