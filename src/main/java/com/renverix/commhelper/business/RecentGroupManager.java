package com.renverix.commhelper.business;

import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;

/**
 * 最近群发：最近的多人会话，每组为该会话的收件人
 */
public final class RecentGroupManager {

	private static final int MAX_GROUPS = 3;

	public static ArrayList<ArrayList<SmsContactInfo>> getRecentGroups() {
		ArrayList<ConversationInfo> conversations = SmsUtil.getConversationList(CommHelperApp.appContext,
				SmsUtil.CONVERSATION_ALL);
		if (conversations == null) {
			return null;
		}
		ArrayList<ArrayList<SmsContactInfo>> groups = new ArrayList<ArrayList<SmsContactInfo>>();
		for (ConversationInfo conversation : conversations) {
			if (!conversation.isMulti() || conversation.getPhoneList() == null) {
				continue;
			}
			ArrayList<SmsContactInfo> group = new ArrayList<SmsContactInfo>();
			for (String phone : conversation.getPhoneList()) {
				SmsContactInfo info = new SmsContactInfo();
				info.setNumber(phone);
				String name = ContactManager2.getNameByNumber(phone);
				info.setName(TextUtils.isEmpty(name) ? phone : name);
				group.add(info);
			}
			groups.add(group);
			if (groups.size() == MAX_GROUPS) {
				break;
			}
		}
		return groups.isEmpty() ? null : groups;
	}
}
