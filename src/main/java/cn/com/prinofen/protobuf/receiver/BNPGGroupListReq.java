/*
 * Describes one group entry of a group list as a ProtoEntity with a String uri and identity under
 * tags 1 and 2.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPGGroupListReq extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    /**
     * identity is a String here, while the member classes of this package keep it as an int.
     */
    @ProtoMember(2)
    private String identity;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    @Override
    public String toString() {
        return "BNPGGroupListReq [uri=" + uri + ", identity=" + identity + "]";
    }
}
