/*
 * A thread that sets an Android nice value on itself as it starts; lower values are more
 * favorable.
 */
package com.melvenia.control.threadfactory;

import android.os.Process;

public class PriorityThread extends Thread {

	public static final int PRIORITY_DEFAULT = 0;
	public static final int PRIORITY_LOWEST = 19;
	public static final int PRIORITY_BACKGROUND = 10;
	public static final int PRIORITY_FOREGROUND = -2;
	public static final int PRIORITY_DISPLAY = -4;
	public static final int PRIORITY_URGENT_DISPLAY = -8;
	public static final int PRIORITY_AUDIO = -16;
	public static final int PRIORITY_URGENT_AUDIO = -19;
	public static final int PRIORITY_MORE_FAVORABLE = -1;
	public static final int PRIORITY_LESS_FAVORABLE = +1;

	private int priorityLevel = Process.THREAD_PRIORITY_DEFAULT;

	public PriorityThread(Runnable r) {
		super(r);
	}

	/**
	 * Takes effect only if called before start().
	 */
	public void setPriorityLevel(int priority) {
		priorityLevel = priority;
	}

	@Override
	public void run() {
		// The one-argument call changes the calling thread, so it has to run here, in the new
		// thread, before the task.
		Process.setThreadPriority(priorityLevel);
		super.run();
	}

}
