package com.renverix.commhelper.components;

import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
	final DownFileService service;
	private final int messageId;

	ShowToastRunnable(DownFileService downFileService, int messageId) {
	  this.service = downFileService;
		this.messageId = messageId;
	}

	public final void run() {
		// 0 is Toast.LENGTH_SHORT. Toast needs a Looper thread, so this must be posted to one.
		Toast.makeText(service.getApplicationContext(), messageId, 0).show();
	}
}
