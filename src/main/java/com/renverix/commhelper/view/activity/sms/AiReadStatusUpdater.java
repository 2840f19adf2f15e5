/*
 * Task that marks the selection screen's conversation as read through SmsUtil, on whichever thread
 * runs it.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.sms.SmsUtil;

final class AiReadStatusUpdater implements Runnable {
	final SmsChatAiDeleteActivity activity;
	
	AiReadStatusUpdater(SmsChatAiDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		SmsUtil.updateSmsReadStatus(activity.conversationInfo.getId(), activity);
	}
}
