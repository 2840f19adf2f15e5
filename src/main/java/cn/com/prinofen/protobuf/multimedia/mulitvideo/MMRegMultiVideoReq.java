/*
 * Pairs a string sessionId, tagged 1, with a nested MultiVideoNetInfo, tagged 2, on a ProtoEntity,
 * so one request carries both the session and its ip and port.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMRegMultiVideoReq extends ProtoEntity {

    @ProtoMember(1)
    private String sessionId;

    /**
     * Holds a reference to another ProtoEntity; the getter returns the same object the setter
     * stored.
     */
    @ProtoMember(2)
    private MultiVideoNetInfo netInfo;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public MultiVideoNetInfo getNetInfo() {
        return netInfo;
    }

    public void setNetInfo(MultiVideoNetInfo netInfo) {
        this.netInfo = netInfo;
    }

    @Override
    public String toString() {
        // Prints netInfo through MultiVideoNetInfo.toString, for example netInfo=MultiVideoNetInfo
        // [ip=null, port=null], or netInfo=null when none is set.
        return "MMRegMultiVideoReq [sessionId=" + sessionId + ", netInfo=" + netInfo + "]";
    }
}
