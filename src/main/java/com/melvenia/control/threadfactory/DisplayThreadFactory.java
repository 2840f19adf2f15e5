/*
 * Creates threads that switch to Android display priority (-4) when they run, while their Java
 * priority is set to 1.
 */
package com.melvenia.control.threadfactory;

import java.util.concurrent.ThreadFactory;

public class DisplayThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable runnable) {
		PriorityThread thread = new PriorityThread(runnable);
		thread.setPriorityLevel(PriorityThread.PRIORITY_DISPLAY);
		thread.setPriority(PriorityThread.PRIORITY_LESS_FAVORABLE);
		return thread;
	}

}
