/*
 * On message 1 this fills the activity's list with a new SmsCategoryAdapter built over its
 * categories.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.view.activity.sms.adapter.SmsCategoryAdapter;

/**
 * Message 1: the categories are read, so the list shows them.
 */
final class ZzlMessageHandler extends Handler {

	final SmsZZLActivity activity;

	ZzlMessageHandler(SmsZZLActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Null categories leave the list as it was, and any other message code is ignored.
		if (msg.what == 1 && activity.categories != null) {
			activity.listView.setAdapter(new SmsCategoryAdapter(activity, activity.categories));
		}
	}
}
