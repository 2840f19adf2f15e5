/*
 * Handler for AppMarketActivity. Every message, whatever its code, makes the activity refresh its
 * buttons on this handler's thread.
 */
package com.renverix.commhelper.view.activity.market;

import android.os.Handler;
import android.os.Message;

final class AppMarketHandler extends Handler {
	final AppMarketActivity activity;

	AppMarketHandler(AppMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.updateButtons();
	}
}
