package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Reply to a group message send, carried as protobuf fields 1 to 4. A null string field is left
 * off the wire. A statusCode of zero is written only when field 1 is marked present.
 */
public class DGSendMessageRspArgs extends ProtoEntity {

    /**
     * The SC_ constants are values statusCode may carry. Nothing in this class checks statusCode
     * against them.
     */
    public static final int SC_PICTURE_NUMBER_UPLIMIT = 482;    // Number of pictures in upload limit
    public static final int SC_SENSITIVE_WORD = 406;            // Sensitive word
    public static final int SC_SENDFREQUENCE_UPLIMIT = 433;     // Message transmission frequency limit
    public static final int SC_DG_NOT_MEMBER = 403;             // Not a group member
    public static final int SC_DG_NOT_EXIST = 404;              // Group does not exist
    public static final int SC_RESPONSE_TIMEOUT = 504;          // Server response timeout
    
    /**
     * These field numbers must match the tags in DGSendMessageRspArgsProtoBuilder. Field 1 is read
     * as tag 8 (varint) and the rest as length-delimited strings.
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private String targetGroupUri;

    @ProtoMember(3)
    private String sendDatetime;
    
    @ProtoMember(4)
    private String messageId;
    
    @Override
    public String toString() {
        return "DGSendMessageResponse [statusCode=" + statusCode + ", targetGroupUri=" + targetGroupUri + ", sendDatetime=" + sendDatetime + ", messageId=" + messageId + "]";
    };
    
    /**
     * 默认构造函数。
     */
    public DGSendMessageRspArgs() {
    }

    /**
     * Set status code
     * @param statusCode Status code
     */
    public void setStatusCode(int statusCode){
        this.statusCode = statusCode;
    }

    /**
     * get status code
     * 
     * @return Status code
     */
    public int getStatusCode(){
        return statusCode;
    }

    /**
     * Set the group URI
     * @param targetGroupUri Group URI
     */
    public void setTargetGroupUri(String targetGroupUri){
        this.targetGroupUri = targetGroupUri;
    }

    /**
     * Get the group URI
     * 
     * @return Group URI
     */
    public String getTargetGroupUri(){
        return targetGroupUri;
    }

    /**
     * Set message sending time
     * @param sendDatetime Message sending time
     */
    public void setSendDatetime(String sendDatetime){
        this.sendDatetime = sendDatetime;
    }

    /**
     * Get message sending time
     * 
     * @return Message sending time
     */
    public String getSendDatetime(){
        return sendDatetime;
    }

    /**
     * Set the message ID
     * @param messageId message ID
     */
    public void setMessageId(String messageId){
        this.messageId = messageId;
    }

    /**
     * Get the message ID
     * 
     * @return message ID
     */
    public String getMessageId(){
        return messageId;
    }

}
