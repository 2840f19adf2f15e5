/*
 * Dispatches SmsCreateMessage events by message code: it dismisses the send dialog, opens the
 * conversation of a sent message, shows categories, filters contacts, confirms a send, and toggles
 * the editor's expand button. The runnables in this package post code 6 or 257 after a send
 * attempt. ConfigLoadThread posts 259, and MessageTextWatcher posts 9 around each edit.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.SmsUtil;

final class CreateMessageHandler extends Handler {
	final SmsCreateMessage activity;

	CreateMessageHandler(SmsCreateMessage activity) {
		this.activity = activity;
	}

	private void dispatchConversation(Message msg) {
		activity.dismissSendDialog();
		// msg.obj is concatenated into a string and parsed, so a Long or a numeric string both
		// work; a non-numeric value throws NumberFormatException.
		Long tid = Long.valueOf(msg.obj + "");
		ConversationInfo conversation = SmsUtil.turnSmsChat(activity, tid
				.longValue(), "");
		SmsCreateMessage.openConversation(activity, conversation);
	}

	public final void handleMessage(Message msg) {
		switch (msg.what)
		{
		default:
			break;
		case 4:
			SmsCreateMessage.openSentMmsConversation(activity, msg);
			break;
		case 9:
			// Code 9 first stores the editor's measured height in recentRetryCount as a baseline.
			// When the editor grows past it, sentFlag becomes a threshold: baseline 60 and height
			// 80 give 20*2+60-10 = 90. The expand button is then visible while the height is at
			// least that threshold or above 160.
			if (activity.recentRetryCount == 0)
				activity.recentRetryCount = activity.messageEdit
						.getMeasuredHeight();
			if ((activity.mmsSendFlag == 0)
					&& (activity.recentRetryCount > 0)
					&& (activity.sentFlag == 0)) {
				int i = activity.messageEdit.getMeasuredHeight()
						- activity.recentRetryCount;
				if (i > 0) {
					activity.sentFlag = i * 2 + activity.recentRetryCount - 10;
					SmsCreateMessage.markMmsSending(activity);
				}
			}
			if (((activity.messageEdit.getMeasuredHeight() >= activity.sentFlag) && (activity.sentFlag > 0))
					|| (activity.messageEdit.getMeasuredHeight() > 160))
				activity.findViewById(R.id.iBtnExpand).setVisibility(View.VISIBLE);
			else
				activity.findViewById(R.id.iBtnExpand).setVisibility(View.GONE);
			break;
		case 259:
			SmsCreateMessage.showSmsCategories(activity);
			break;
		case 12:
			String filterText = (String) msg.obj;
			activity.filterContacts(filterText);
			break;
		case 2:
			activity.dismissSendDialog();
			break;
		case 3:
			activity.dismissSendDialog();
			break;
		case 5:
			dispatchConversation(msg);
			break;
		case 257:
			CommonUtil.showToastInfo(R.string.sms_group_send_success,
					activity.appContext);
			SmsCreateMessage.openSentMmsConversation(activity, msg);
			break;
		case 258:
			CommonUtil.showToastInfo(R.string.sms_group_send_service,
					activity.appContext);
			SmsCreateMessage.openSentMmsConversation(activity, msg);
			break;
		case 6:
			SmsCreateMessage.confirmAndSend(activity);
			break;
		}
	}
}
