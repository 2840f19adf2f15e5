/*
 * Holds the reply to a multimedia send: an int status code, defaulting to 0, and three strings
 * that start as null. They are numbered 1 to 4 by @ProtoMember, matching the tags used by
 * PGSendMultimediaRspArgsProtoBuilder.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGSendMultimediaRspArgs extends ProtoEntity
{
    /** 请求执行结果状态码 */
    @ProtoMember(1)
    private int statusCode;
    /** 群体URI */
    @ProtoMember(2)
    private String targetGroupUri;
    /** 消息发送时间 */
    @ProtoMember(3)
    private String sendDatetime;
    /** 消息ID */
    @ProtoMember(4)
    private String messageId;

    @Override
    public String toString() {
        // Unset strings appear as null, and an unset status code appears as 0.
        return "PGSendMultimediaRspArgs [statusCode=" + statusCode
                + ", targetGroupUri=" + targetGroupUri + ", sendDatetime="
                + sendDatetime + ", messageId=" + messageId + "]";
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getTargetGroupUri() {
        return targetGroupUri;
    }

    public void setTargetGroupUri(String targetGroupUri) {
        this.targetGroupUri = targetGroupUri;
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
}
