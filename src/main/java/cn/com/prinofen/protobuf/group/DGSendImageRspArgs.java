/*
 * Holds a send-image response: an int status code at field 1, and the target group URI, send time
 * and message id as strings at fields 2 to 4. DGSendImageRspArgsProtoBuilder encodes and decodes
 * them through these accessors.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGSendImageRspArgs extends ProtoEntity
{
	/**
	 * A primitive int defaults to 0, so the builder uses hasValue(1), not a null check, to decide
	 * whether a zero status is written.
	 */
	@ProtoMember(1)
	private int	statusCode;

	@ProtoMember(2)
	private String	targetGroupUri;

	@ProtoMember(3)
	private String	sendDatetime;

	@ProtoMember(4)
	private String	messageId;

	@Override
	public String toString()
	{
		return "DGSendImageRspArgs [statusCode=" + statusCode + ", targetGroupUri=" + targetGroupUri + ", sendDatetime=" + sendDatetime + ", messageId=" + messageId + "]";
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public String getTargetGroupUri()
	{
		return targetGroupUri;
	}

	public void setTargetGroupUri(String targetGroupUri)
	{
		this.targetGroupUri = targetGroupUri;
	}

	public String getSendDatetime()
	{
		return sendDatetime;
	}

	public void setSendDatetime(String sendDatetime)
	{
		this.sendDatetime = sendDatetime;
	}

	public String getMessageId()
	{
		return messageId;
	}

	public void setMessageId(String messageId)
	{
		this.messageId = messageId;
	}
}
