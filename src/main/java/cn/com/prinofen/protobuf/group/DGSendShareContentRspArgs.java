/*
 * Holds a single int statusCode, tagged 1 on a ProtoEntity, read and written through its getter
 * and setter.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGSendShareContentRspArgs extends ProtoEntity {

    /**
     * Starts at 0, so callers cannot tell an unset code from one set to 0.
     */
    @ProtoMember(1)
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "DGSendShareContentRspArgs [statusCode=" + statusCode + "]";
    }
}
