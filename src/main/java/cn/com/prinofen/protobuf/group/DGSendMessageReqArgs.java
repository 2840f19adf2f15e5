/*
 * Holds a group text-message request as five strings at field numbers 1 to 5: target group URI,
 * support list, content type, message id and message content. DGSendMessageReqArgsProtoBuilder
 * reads and writes them through these getters and setters, and treats a null field as absent, so
 * it is neither written nor counted in the size.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * list：[ 群聊Uri,支持消息的类型,内容类型,消息编号,消息内容 ]
 */
public class DGSendMessageReqArgs extends ProtoEntity
{
	@ProtoMember(1)
	private String	targetGroupUri;

	@ProtoMember(2)
	private String	supportList;

	@ProtoMember(3)
	private String	contentType;

	@ProtoMember(4)
	private String	messageId;

	@ProtoMember(5)
	private String	messageContent;

	/**
	 * Lists all five fields in field-number order, with messageContent last.
	 */
	@Override
	public String toString() 
	{
		return "DGSendMessageRequest [targetGroupUri=" + targetGroupUri
				+ ", supportList=" + supportList + ", contentType="
				+ contentType + ", messageId=" + messageId
				+ ", messageContent=" + messageContent + "]";
	}

	public String getTargetGroupUri() {
		return targetGroupUri;
	}

	public void setTargetGroupUri(String targetGroupUri) {
		this.targetGroupUri = targetGroupUri;
	}

	public String getSupportList() {
		return supportList;
	}

	public void setSupportList(String supportList) {
		this.supportList = supportList;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
	
	
	
}
