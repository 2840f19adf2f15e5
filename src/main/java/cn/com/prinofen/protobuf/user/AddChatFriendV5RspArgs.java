/*
 * Holds an add-chat-friend response: an int status code, a contacts version string and a list of
 * AddChatFriendV5ChatRsp entries, bound to protobuf field numbers 1, 2 and 3 by @ProtoMember.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class AddChatFriendV5RspArgs extends ProtoEntity {

	@ProtoMember(1)
	private int statusCode;
	@ProtoMember(2)
	private String contactsVersion;
	@ProtoMember(3)
	private java.util.List<AddChatFriendV5ChatRsp> chatFriends;
	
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
	/**
	 * Returns the stored list itself, or null if none was set.
	 * AddChatFriendV5RspArgsProtoBuilder.parseFrom appends decoded entries to this list and sets a
	 * new one when it is null.
	 */
	public java.util.List<AddChatFriendV5ChatRsp> getChatFriends() {
		return chatFriends;
	}
	public void setChatFriends(java.util.List<AddChatFriendV5ChatRsp> chatFriends) {
		this.chatFriends = chatFriends;
	}
}
