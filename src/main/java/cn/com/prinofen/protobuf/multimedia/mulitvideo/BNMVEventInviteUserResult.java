/*
 * Pairs two strings, uri tagged 1 and result tagged 2, on a ProtoEntity, each with a plain getter
 * and setter.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNMVEventInviteUserResult extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    /**
     * Kept as text rather than an int code, so no parsing or range check applies to it.
     */
    @ProtoMember(2)
    private String result;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BNMVEventInviteUserResult [uri=" + uri + ", result=" + result + "]";
    }
}
