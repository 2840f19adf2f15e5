package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Reply to a multimedia send, with the same field numbers and wire types as DGSendMessageRspArgs:
 * an int status in field 1, then strings in fields 2 to 4. Null strings are omitted, and a zero
 * status is written only when field 1 is marked present.
 */
public class DGSendMultimediaRspArgs extends ProtoEntity {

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
        return "DGSendMultimediaRspArgs [statusCode=" + statusCode + ", targetGroupUri=" + targetGroupUri + ", sendDatetime=" + sendDatetime + ", messageId=" + messageId + "]";
    };
    
    /**
     * 默认构造函数。
     */
    public DGSendMultimediaRspArgs() {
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
