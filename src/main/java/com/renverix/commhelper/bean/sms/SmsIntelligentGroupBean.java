/*
 * Bundles a list of ConversationInfo entries with a group name and an int group id.
 */
package com.renverix.commhelper.bean.sms;

import com.renverix.commhelper.bean.ConversationInfo;

import java.util.List;

public class SmsIntelligentGroupBean {
	private List<ConversationInfo> smsGroupConversationList;
	private String smsGroupName;
	private int smsGroupId;

	public List<ConversationInfo> getSmsGroupConversationList() {
		return smsGroupConversationList;
	}

	/**
	 * Keeps the given list itself rather than a copy, so later changes to that list show through
	 * the getter.
	 */
	public void setSmsGroupConversationList(
			List<ConversationInfo> smsGroupConversationList) {
		this.smsGroupConversationList = smsGroupConversationList;
	}

	public String getSmsGroupName() {
		return smsGroupName;
	}

	public void setSmsGroupName(String smsGroupName) {
		this.smsGroupName = smsGroupName;
	}

	public int getsmsGroupId() {
		return smsGroupId;
	}

	public void setGroupId(int smsGroupId) {
		this.smsGroupId = smsGroupId;
	}

	@Override
	public String toString() {
		// Prints the id and the name but not the list, with no separator after either label. For
		// example, id 3 and name Work give "SmsIntelligentGroupBean [smsGroupId3,
		// smsGroupNameWork]".
		return "SmsIntelligentGroupBean [smsGroupId" + smsGroupId
				+ ", smsGroupName" + smsGroupName +"]";
	}

}
