/*
 * Starts PrinofenService through the observer's context with the service-type extra set to
 * prinofen_phone; PrinofenContentObserver runs this on a new thread for each change.
 */
package com.renverix.commhelper.components;

import android.content.Intent;

final class StartPrinofenServiceRunnable implements Runnable {
	final PrinofenContentObserver observer;

	StartPrinofenServiceRunnable(PrinofenContentObserver prinofenContentObserver) {
	  this.observer = prinofenContentObserver;
	}

	public final void run() {
		// 启动飞信底层服务
		Intent bindIntent = new Intent(observer.context, PrinofenService.class);
		bindIntent.putExtra("prinofen_service_type", "prinofen_phone");
		observer.context.startService(bindIntent);
	}
}
