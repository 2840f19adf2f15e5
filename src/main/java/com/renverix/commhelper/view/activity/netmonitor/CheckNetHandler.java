/*
 * Receives the result of a network check on the home screen. A message object that is neither null
 * nor an empty string is passed as text to the activity's regulateNetFlow and followed by a
 * success toast; otherwise a failure toast is shown.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renverix.commhelper.R;

final class CheckNetHandler extends Handler {
	
	final NetFlowHomeActivity activity;
	
	CheckNetHandler(NetFlowHomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.obj != null && !message.obj.equals("")) {
			activity.regulateNetFlow(message.obj.toString());
			Toast.makeText(activity, R.string.net_Sms_CheckNetSuccess, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, R.string.net_Sms_CheckNetFail, Toast.LENGTH_LONG).show();
		}
	}
}
