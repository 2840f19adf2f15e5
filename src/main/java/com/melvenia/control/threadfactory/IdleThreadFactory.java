/*
 * Creates threads that drop to the lowest Android priority, 19, as they start running, with Java
 * priority 1 as well.
 */
package com.melvenia.control.threadfactory;

import java.util.concurrent.ThreadFactory;

/**
 * less favorable than normal thread
 */
public class IdleThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable runnable) {
		PriorityThread thread = new PriorityThread(runnable);
		thread.setPriorityLevel(PriorityThread.PRIORITY_LOWEST);
		thread.setPriority(PriorityThread.PRIORITY_LESS_FAVORABLE);
		return thread;
	}

}
