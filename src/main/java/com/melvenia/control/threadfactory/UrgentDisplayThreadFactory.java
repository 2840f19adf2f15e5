/*
 * Creates threads that raise themselves to Android urgent display priority (-8) when they run,
 * with Java priority set to 10, the maximum.
 */
package com.melvenia.control.threadfactory;

import java.util.concurrent.ThreadFactory;

/**
 * more favorable than normal user interactive thread
 */
public class UrgentDisplayThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable runnable) {
		PriorityThread thread = new PriorityThread(runnable);
		thread.setPriorityLevel(PriorityThread.PRIORITY_URGENT_DISPLAY);
		thread.setPriority(PriorityThread.PRIORITY_BACKGROUND);
		return thread;
	}

}
