/*
 * Applies a refreshed notice list on the handler's thread: message 1 passes the activity's current
 * msgs to the adapter, and other codes are ignored.
 */
package com.renverix.commhelper.view.activity.ads;

import android.os.Handler;
import android.os.Message;

final class SysMsgHandler extends Handler{
	final SysMsgActivity activity;
	
	SysMsgHandler(SysMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.adapter.setItems(activity.msgs);
			break;
		}
	}
}
