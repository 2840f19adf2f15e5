/*
 * Holds one int statusCode, tagged 1 on a ProtoEntity, exposed through a getter and setter.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMByeMultiVideoRsp extends ProtoEntity {

    /**
     * Starts at 0, since a primitive int cannot be null.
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
        return "MMByeMultiVideoRsp [statusCode=" + statusCode + "]";
    }
}
