/*
 * Wraps a single string sessionId, tagged 1, in a ProtoEntity with accessors and a toString.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMByeMultiVideoReq extends ProtoEntity {

    /**
     * Null until set, with no check for empty text.
     */
    @ProtoMember(1)
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "MMByeMultiVideoReq [sessionId=" + sessionId + "]";
    }
}
