/*
 * Carries a String uri (tag 1) and a String version (tag 2) as a ProtoEntity. Here version is a
 * String, unlike the int version of GetContactInfoV5Req, and the accessors store and return values
 * without checks.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGGroupRegGroupReq extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String version;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "PGGroupRegGroupReq [uri=" + uri + ", version=" + version + "]";
    }
}
