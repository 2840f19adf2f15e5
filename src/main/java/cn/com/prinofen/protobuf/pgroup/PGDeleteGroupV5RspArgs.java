/*
 * Models the reply to a group deletion as a ProtoEntity with an int statusCode (tag 1) and a
 * String uri (tag 2); statusCode reads 0 until it is set, and uri reads null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGDeleteGroupV5RspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private String uri;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "PGDeleteGroupV5RspArgs [statusCode=" + statusCode + ", uri=" + uri + "]";
    }
}
