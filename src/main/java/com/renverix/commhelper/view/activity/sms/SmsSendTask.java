/*
 * Sends a text to every distinct number in the current conversation, then either finishes the
 * screen or asks the handler to refresh with message 1. A conversation with a negative id is then
 * looked up again so the activity's reference can be replaced. Any exception is printed and
 * swallowed.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.TextUtils;

import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class SmsSendTask implements Runnable {
	final SmsChatActivity activity;
	private final String message;
	private final String sourceTag;
	
	SmsSendTask(SmsChatActivity activity, String message, String sourceTag)
	{
		this.activity = activity;
		this.message = message;
		this.sourceTag = sourceTag;
	}
	
	public final void run()
	{
		try {
			// The set drops duplicates, so two entries of the same number send one message and
			// count 1 toward the statistic.
			Set<String> phoneNumberSet = new HashSet<String>();;
			for (int i = 0; i < activity.conversation.getPhoneList().size(); i++) {
				String address = activity.conversation.getPhoneList().get(i);
				if (address == null || "".equals(address)) {
					continue;
				}
				// For this prefix the first nine characters are stripped. If nothing is left, as
				// with a nine-character address, the address is kept as is.
				if (address.startsWith("10658213")) {
					String newAddress = address.length() > 9 ? address.substring(9, address.length()) : "";
					if (!TextUtils.isEmpty(newAddress)) {
						phoneNumberSet.add(newAddress);
					} else {
						phoneNumberSet.add(address);
					}
				} else {
					phoneNumberSet.add(address);
				}
			}
			ClickStatistics.getInstance().countSmsSend(phoneNumberSet.size());
			System.out
					.println(Share.getShareNet().getString("multinumber", ""));
			if (phoneNumberSet.size() > 0) {
				// Checked before sending; when it returns true the screen finishes, otherwise the
				// handler refreshes.
				boolean jump2OtherConversation = SmsUtil.jump2OtherConversation(activity.appContext, activity.threadId, phoneNumberSet);
				SmsUtil.sendJustSms(message, phoneNumberSet, sourceTag, activity.appContext);
				if (jump2OtherConversation) {
					activity.finish();
				} else {
					activity.handler.sendEmptyMessage(1);
				}
			}
			/* 如果会话id为负数，则会话尚未创建，需要重新获取 */
			if (activity.conversation.getId() < 0) {
				List<ConversationInfo> conver = SmsUtil.getConversationList(activity, -1);
				for (ConversationInfo conversationInfo : conver) {
					List<String> conversationPhone = conversationInfo.getPhoneList();
					// Only single-number conversations are matched, by exact equality of that one
					// number, so group chats keep the negative id. When numbers were sent above,
					// this path makes the handler receive message 1 twice.
					if (conversationPhone.size() == 1 && activity.conversation.getPhoneList().size() == 1) {
						if (conversationPhone.get(0).equals(activity.conversation.getPhoneList().get(0))) {
							activity.conversation = conversationInfo;
							break;
						}
					}
				}
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
