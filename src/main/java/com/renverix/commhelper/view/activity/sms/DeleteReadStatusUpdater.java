/*
 * Task that marks the delete screen's conversation as read through SmsUtil, using the conversation
 * id at the time it runs.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.sms.SmsUtil;

final class DeleteReadStatusUpdater implements Runnable {
	final SmsChatDeleteActivity activity;
	
	DeleteReadStatusUpdater(SmsChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		SmsUtil.updateSmsReadStatus(activity.conversation.getId(), activity);
	}
}
