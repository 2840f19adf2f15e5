package com.renverix.commhelper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renverix.commhelper.components.SmsReceiver;

public class SmsReceiverForKitkat extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// As the default SMS app: SMS_DELIVER goes to SmsReceiverService, which stores it.
		SmsReceiver.getInstance().onReceive(context, intent);
	}

}
