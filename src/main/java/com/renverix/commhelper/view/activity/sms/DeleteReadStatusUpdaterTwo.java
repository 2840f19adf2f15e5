/*
 * Same work as DeleteReadStatusUpdater: it marks the delete screen's conversation as read through
 * SmsUtil when run.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.sms.SmsUtil;

final class DeleteReadStatusUpdaterTwo implements Runnable {
	final SmsChatDeleteActivity activity;
	
	DeleteReadStatusUpdaterTwo(SmsChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		SmsUtil.updateSmsReadStatus(activity.conversation.getId(), activity);
	}
}
