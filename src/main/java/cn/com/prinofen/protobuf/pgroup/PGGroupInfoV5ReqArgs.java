/*
 * Holds request arguments as three string members whose ProtoMember numbers, not their order of
 * declaration, set their wire fields. Attributes is 1, uri 2 and attributesVersion 3, matching
 * tags 10, 18 and 26 in PGGroupInfoV5ReqArgsProtoBuilder. Unset members stay null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

@SuppressWarnings("serial")
public class PGGroupInfoV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String attributes;
    @ProtoMember(3)
    private String attributesVersion;
    @ProtoMember(2)
    private String uri;

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getAttributesVersion() {
        return attributesVersion;
    }

    public void setAttributesVersion(String attributesVersion) {
        this.attributesVersion = attributesVersion;
    }
}
