/*
 * Holds one ordinary group message that the push receiver sends to a client, as twelve protobuf
 * fields numbered 1 to 12 through @ProtoMember. BNPGReceiveMessageV5ReqArgsProtoBuilder reads and
 * writes these fields by the same numbers. BNPGReceiveMessageV5ReqArgsProtoBuilderFactory hands
 * out that builder for instances of this class.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/** 
 * bnpushreceiver服务器向客户端发送普通群消息
 */
public class BNPGReceiveMessageV5ReqArgs extends ProtoEntity {
	@ProtoMember(1)
	private String fromGroupUri;
	@ProtoMember(2)
	private String senderUri;
	@ProtoMember(3)
	private String sendDatetime;
    /**
     * The builder writes the three booleans on every write, false included, so a reader always
     * gets fields 4, 5 and 6.
     */
    @ProtoMember(4)
    private boolean offlineMsg;
    @ProtoMember(5)
    private boolean fromSmsDown;
    @ProtoMember(6)
    private boolean fromSmsUp;
    /**
     * Ints default to 0. The builder writes fields 7 and 12 only when the value is non-zero or
     * hasValue reports that field number.
     */
    @ProtoMember(7)
    private int securityAlertIndex;
    @ProtoMember(8)
    private String contentType;
    @ProtoMember(9)
    private String messageContent;
    @ProtoMember(10)
    private String senderNickname;
    @ProtoMember(11)
    private String messageId;
    @ProtoMember(12)
    private int senderUserId;
    
    
	
	/**
	 * Concatenates the field values for logging; a null string field prints as null.
	 */
	@Override
	public String toString() {
		return "BNPGReceiveMessageV5ReqArgs [fromGroupUri=" + fromGroupUri
				+ ", senderUri=" + senderUri + ", sendDatetime=" + sendDatetime
				+ ", offlineMsg=" + offlineMsg + ", fromSmsDown=" + fromSmsDown
				+ ", fromSmsUp=" + fromSmsUp + ", securityAlertIndex="
				+ securityAlertIndex + ", contentType=" + contentType
				+ ", messageContent=" + messageContent + ", senderNickname="
				+ senderNickname + ", messageId=" + messageId + "]";
	}
	
	
	public int getSenderUserId() {
		return senderUserId;
	}

	public void setSenderUserId(int senderUserId) {
		this.senderUserId = senderUserId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getSenderNickname() {
		return senderNickname;
	}

	public void setSenderNickname(String senderNickname) {
		this.senderNickname = senderNickname;
	}

	public String getFromGroupUri() {
		return fromGroupUri;
	}

	public void setFromGroupUri(String fromGroupUri) {
		this.fromGroupUri = fromGroupUri;
	}

	public String getSenderUri() {
		return senderUri;
	}

	public void setSenderUri(String senderUri) {
		this.senderUri = senderUri;
	}

	public String getSendDatetime() {
		return sendDatetime;
	}

	public void setSendDatetime(String sendDatetime) {
		this.sendDatetime = sendDatetime;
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

	public int getSecurityAlertIndex() {
		return securityAlertIndex;
	}

	public void setSecurityAlertIndex(int securityAlertIndex) {
		this.securityAlertIndex = securityAlertIndex;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
}
