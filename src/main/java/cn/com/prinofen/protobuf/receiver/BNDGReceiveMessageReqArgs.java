/*
 * Carries one received message's fields as a protobuf entity, with twelve members numbered 1 to 12
 * by @ProtoMember. Text members such as the group URI, content and message id are strings, while
 * the sender user id and alert index are ints and three flags are booleans. The string members
 * stay null until set, but the int and boolean members always hold a value, 0 or false by default,
 * so an unset one cannot be told apart from a set zero or false.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNDGReceiveMessageReqArgs extends ProtoEntity {

	/**
	 * Field numbers do not follow declaration order: senderUri is 12 and nickName is 11, yet both
	 * are declared before fields 1 to 10, so the annotation number, not the position, identifies
	 * each field.
	 */
	@ProtoMember(12)
	private String senderUri;

	public String getSenderUri() {
		return senderUri;
	}

	public void setSenderUri(String senderUri) {
		this.senderUri = senderUri;
	}

	@ProtoMember(11)
	private String nickName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	@ProtoMember(1)
	private String fromGroupUri;

	@ProtoMember(2)
	private int senderUserId;

	@ProtoMember(3)
	private String contentType;

	@ProtoMember(4)
	private String sendDatetime;

	@ProtoMember(5)
	private String messageId;

	@ProtoMember(6)
	private int securityAlertIndex;

	/**
	 * offlineMsg, fromSmsDown and fromSmsUp are plain booleans whose getters use the "is" prefix.
	 */
	@ProtoMember(7)
	private boolean offlineMsg;

	@ProtoMember(8)
	private boolean fromSmsDown;

	@ProtoMember(9)
	private boolean fromSmsUp;

	@ProtoMember(10)
	private String messageContent;


	
	/**
	 * Lists fields 1 to 10 first, then nickName and senderUri, and prints null for any unset
	 * string.
	 */
	public String toString() {
		return "BNDGReceiveMessageReqArgs [fromGroupUri=" + fromGroupUri
				+ ", senderUserId=" + senderUserId + ", contentType="
				+ contentType + ", sendDatetime="
				+ sendDatetime + ", messageId=" + messageId
				+ ", securityAlertIndex=" + securityAlertIndex + ", offlineMsg="
				+ offlineMsg + ", fromSmsDown=" + fromSmsDown + ", fromSmsUp="
				+ fromSmsUp + ", messageContent=" + messageContent
				+ ", nickName=" + nickName + ", senderUri=" + senderUri
				+ "]";
	}

	public String getFromGroupUri() {
		return fromGroupUri;
	}

	public void setFromGroupUri(String fromGroupUri) {
		this.fromGroupUri = fromGroupUri;
	}

	public int getSenderUserId() {
		return senderUserId;
	}

	public void setSenderUserId(int senderUserId) {
		this.senderUserId = senderUserId;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getSendDatetime() {
		return sendDatetime;
	}

	public void setSendDatetime(String sendDatetime) {
		this.sendDatetime = sendDatetime;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public int getSecurityAlertIndex() {
		return securityAlertIndex;
	}

	public void setSecurityAlertIndex(int securityAlertIndex) {
		this.securityAlertIndex = securityAlertIndex;
	}

	public boolean isOfflineMsg() {
		return offlineMsg;
	}

	public void setOfflineMsg(boolean offlineMsg) {
		this.offlineMsg = offlineMsg;
	}

	public boolean isFromSmsDown() {
		return fromSmsDown;
	}

	public void setFromSmsDown(boolean fromSmsDown) {
		this.fromSmsDown = fromSmsDown;
	}

	public boolean isFromSmsUp() {
		return fromSmsUp;
	}

	public void setFromSmsUp(boolean fromSmsUp) {
		this.fromSmsUp = fromSmsUp;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	
}
