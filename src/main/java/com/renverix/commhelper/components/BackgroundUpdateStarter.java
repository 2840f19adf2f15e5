/*
 * Starts one background-image update check on a new thread per call.
 */
package com.renverix.commhelper.components;

public final class BackgroundUpdateStarter {
	public static void start2() {
		new Thread(new BackgroundUpdateRunnable()).start();
	}
}
