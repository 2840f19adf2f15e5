/*
 * Holds the response to a delete-chat-friend request as three protobuf members: a status code, a
 * contacts version string and a list of integer user ids. They are numbered 1 to 3 to match the
 * tags its builder reads and writes.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class DeleteChatFriendV5RspArgs extends ProtoEntity{

	@ProtoMember(1)
	private int statusCode;
	
	@ProtoMember(2)
	private String contactsVersion;
	
	@ProtoMember(3)
	private List<Integer> chatFriendUserIds;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getContactsVersion() {
		return contactsVersion;
	}

	public void setContactsVersion(String contactsVersion) {
		this.contactsVersion = contactsVersion;
	}

	public List<Integer> getChatFriendUserIds() {
		return chatFriendUserIds;
	}

	public void setChatFriendUserIds(List<Integer> chatFriendUserIds) {
		this.chatFriendUserIds = chatFriendUserIds;
	}

}
