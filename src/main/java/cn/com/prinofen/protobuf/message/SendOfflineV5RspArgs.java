/*
 * Holds the reply to an offline message send: a status code, a reason, a message id and a send
 * time, tagged as protobuf fields 1 to 4. The public int constants name the status code values
 * that statusCode can carry.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

//离线消息响应参数
/**
 * The Class SendOfflineV5RspArgs.
 */
public class SendOfflineV5RspArgs extends ProtoEntity {
    
    /** The Constant SC_RECEIVER_EXISTS. */
    public static final int SC_RECEIVER_EXISTS = 404;
	
    /** The Constant SC_NOT_SMS_AUTH. */
    public static final int SC_NOT_SMS_AUTH = 401;
	
    /** The Constant SC_SEND_TO_SMS_SUCCEED. */
    public static final int SC_SEND_TO_SMS_SUCCEED = 280;
	
    /** The Constant SC_SEND_REPEAD_OFFLINE_AUDIO. */
    public final static int SC_SEND_REPEAD_OFFLINE_AUDIO = 201;
	
	//包含敏感词汇
    /** The Constant SC_MSG_CONTAIN_SENSITIVE_WORD. */
    public static final int SC_MSG_CONTAIN_SENSITIVE_WORD = 406;
    
    /** The Constant SC_SEND_OFTEN. */
    public static final int SC_SEND_OFTEN = 486;
    /**
	 * 状态码
	 */
	@ProtoMember(1)
	private int statusCode;

	/**
     * The reason.
     */
    @ProtoMember(2)
    private String reason;
	
    /**
     * The message id.
     */
    @ProtoMember(3)
	private String messageId;
    
	/**
	 * The send datetime.
	 */
	@ProtoMember(4)
	private String sendDatetime;
    
    
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints all four fields, with null for any string that is unset.
		return "SendOfflineV5RspArgs [statusCode=" + statusCode + ", reason="
				+ reason + ", messageId=" + messageId + ", sendDatetime="
				+ sendDatetime + "]";
	}
	public String getSendDatetime()
	{
		return sendDatetime;
	}
	public void setSendDatetime(String sendDatetime)
	{
		this.sendDatetime = sendDatetime;
	}
	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	/**
	 * Holds 0 until it is set; the named constants are the codes this reply can carry.
	 */
	public int getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	
}
