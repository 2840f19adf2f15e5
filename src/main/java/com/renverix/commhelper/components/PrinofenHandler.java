/*
 * Every message, whatever its what or data, makes the owning PrinofenService request its next
 * group on this handler's thread.
 */
package com.renverix.commhelper.components;

import android.os.Handler;
import android.os.Message;

final class PrinofenHandler extends Handler {
	final PrinofenService service;

	PrinofenHandler(PrinofenService prinofenService) {
		service = prinofenService;
	}

	public final void handleMessage(Message message) {
			service.requestNextGroup();
	}
}
