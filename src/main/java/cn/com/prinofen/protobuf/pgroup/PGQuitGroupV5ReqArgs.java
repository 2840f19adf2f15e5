/*
 * Wraps a single String uri, tagged @ProtoMember 1, as the argument of a request to quit a group,
 * with plain accessors and toString.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGQuitGroupV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "PGQuitGroupV5ReqArgs [uri=" + uri + "]";
    }
}
