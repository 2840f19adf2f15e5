/*
 * Creates threads that set Android priority PRIORITY_BACKGROUND (10) when they start and carry
 * Java priority 1, the minimum.
 */
package com.melvenia.control.threadfactory;

import java.util.concurrent.ThreadFactory;

public class BackgroundThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable runnable) {
		PriorityThread thread = new PriorityThread(runnable);
		thread.setPriorityLevel(PriorityThread.PRIORITY_BACKGROUND);
		thread.setPriority(PriorityThread.PRIORITY_LESS_FAVORABLE);
		return thread;
	}

}
