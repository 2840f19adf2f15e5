/*
 * A data holder for one send result: a status code, a target group URI, a send time string and a
 * message ID, bound to protobuf fields 1 to 4. PGUACMsgV5RspArgsProtoBuilder reads and writes
 * these fields through the getters and setters. The public int constants are numeric result codes,
 * and this class never reads them itself.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGUACMsgV5RspArgs extends ProtoEntity {

    public static final int SEND_MSG_NOT_INVITED_RELATIONSHIP = 481;

    /**
     * 发送短彩信，包含敏感词
     */
    public static final int SEND_MSG_SENSITIVE_WORD = 406;

    /**
     * 发送短彩信超过频次限制
     */
    public static final int SEND_MSG_UPLIMIT_FREQUENCE = 433;

    /**
     * 消息待发响应超时
     */
    public static final int SEND_MSG_RESPONSE_TIMEOUT = 504;

    /**
     * 发送短彩信图片超过限制
     */
    public static final int SEND_MSG_UPLIMIT_IMAGENUMBER = 482;

    /**
     * Field 1 is encoded as a varint. An unset code reads as Java's default of 0.
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private String targetGroupUri;

    @ProtoMember(3)
    private String sendDatetime;

    @ProtoMember(4)
    private String messageId;

    /**
     * Null string fields appear as the text "null" through string concatenation.
     */
    public String toString() {
        return "PGUACMsgV5RspArgs [statusCode=" + statusCode + ", targetGroupUri=" + targetGroupUri + ", sendDatetime="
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
