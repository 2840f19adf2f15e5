/*
 * Pairs an int userId, tagged 1, with a string content, tagged 2, on a ProtoEntity, each with a
 * plain getter and setter.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class SendSMSV5ReqArgs extends ProtoEntity {

    /**
     * A single int target, unlike the list of ids in SendBulkSmsV5ReqArgs; it reads 0 when unset.
     */
    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private String content;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "SendSMSV5ReqArgs [userId=" + userId + ", content=" + content + "]";
    }
}
