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
		// Toast needs a Looper thread, so this must be posted to one.
		Toast.makeText(service.getApplicationContext(), messageId, Toast.LENGTH_SHORT).show();
	}
}
