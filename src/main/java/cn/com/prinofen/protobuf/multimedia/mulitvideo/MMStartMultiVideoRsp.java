/*
 * Pairs an int statusCode, tagged 1, with a string sessionId, tagged 2, on a ProtoEntity, each
 * with a plain getter and setter.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMStartMultiVideoRsp extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    /**
     * A String, the same type that MMByeMultiVideoReq and MMRegMultiVideoReq use for sessionId, so
     * the value can be passed to them as is.
     */
    @ProtoMember(2)
    private String sessionId;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "MMStartMultiVideoRsp [statusCode=" + statusCode + ", sessionId=" + sessionId + "]";
    }
}
