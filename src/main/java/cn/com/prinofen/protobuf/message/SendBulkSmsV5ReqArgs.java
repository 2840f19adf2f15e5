/*
 * Pairs a list of int user ids, tagged 1, with a string content, tagged 2, on a ProtoEntity, each
 * with a getter and setter.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class SendBulkSmsV5ReqArgs extends ProtoEntity {

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * a change made through either side shows up in this object.
     */
    @ProtoMember(1)
    private List<Integer> targetUserIds;

    @ProtoMember(2)
    private String content;

    public List<Integer> getTargetUserIds() {
        return targetUserIds;
    }

    public void setTargetUserIds(List<Integer> targetUserIds) {
        this.targetUserIds = targetUserIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, for example targetUserIds=[3, 7], and prints
        // null when unset.
        return "SendBulkSmsV5ReqArgs [targetUserIds=" + targetUserIds + ", content=" + content
                + "]";
    }
}
