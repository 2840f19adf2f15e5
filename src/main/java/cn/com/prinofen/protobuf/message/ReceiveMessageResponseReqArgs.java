/*
 * Carries a string messageId tagged 1, an int userId tagged 2 and a string contentType tagged 3 on
 * a ProtoEntity. Each field has a getter and setter, and toString joins all three for logging.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ReceiveMessageResponseReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String messageId;

    /**
     * The only primitive field here, so it reads 0 when unset while the two strings read null.
     */
    @ProtoMember(2)
    private int userId;

    @ProtoMember(3)
    private String contentType;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        // A new instance prints messageId=null, userId=0, contentType=null.
        return "ReceiveMessageResponseReqArgs [messageId=" + messageId + ", userId=" + userId
                + ", contentType=" + contentType + "]";
    }
}
