/*
 * Runnable that adds the shortcut through the activity reached from the given load-success
 * receiver.
 */
package com.renverix.commhelper.view.activity.dial;

final class LoadSuccessRunnable implements Runnable{

	final DialActivity.LoadSuccessReceiver receiver;
	LoadSuccessRunnable(DialActivity.LoadSuccessReceiver loadsuccessreceiver) {
		receiver = loadsuccessreceiver;
    }

	@Override
	public final void run() {
		receiver.activity.addShortcut();
	}

}
