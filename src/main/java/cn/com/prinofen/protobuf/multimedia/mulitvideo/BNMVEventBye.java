/*
 * Holds a single string reason, tagged 1 on a ProtoEntity, with a getter, a setter and a toString.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNMVEventBye extends ProtoEntity {

    /**
     * Null until set, so toString prints reason=null on a new instance.
     */
    @ProtoMember(1)
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "BNMVEventBye [reason=" + reason + "]";
    }
}
