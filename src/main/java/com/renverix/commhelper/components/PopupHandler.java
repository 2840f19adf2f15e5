/*
 * Handler bound to one PhoneStateMonitor: a message with what 1 fetches the window manager if
 * still missing and re-shows the popup from the monitor's stored callerInfo; any other message is
 * ignored.
 */
package com.renverix.commhelper.components;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

final class PopupHandler extends Handler{
	final PhoneStateMonitor owner;

	PopupHandler(PhoneStateMonitor phoneStateMonitor){
		super();
		owner = phoneStateMonitor;
	}
	@Override
	public final void handleMessage(Message msg){
		switch(msg.what){
		case 1:
			if(owner.windowManager == null){
				owner.windowManager = (WindowManager)owner.context.getSystemService(Context.WINDOW_SERVICE);
			}
			owner.showPopup(owner.callerInfo);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
