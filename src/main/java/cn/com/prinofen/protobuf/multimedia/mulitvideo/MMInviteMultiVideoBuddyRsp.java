/*
 * Holds two ints, statusCode tagged 1 and sessionId tagged 2, on a ProtoEntity with getters,
 * setters and a toString.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMInviteMultiVideoBuddyRsp extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    /**
     * An int here, while MMStartMultiVideoRsp and MMByeMultiVideoReq hold sessionId as a String,
     * so moving a value between them needs a conversion.
     */
    @ProtoMember(2)
    private int sessionId;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "MMInviteMultiVideoBuddyRsp [statusCode=" + statusCode + ", sessionId=" + sessionId
                + "]";
    }
}
