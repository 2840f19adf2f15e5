/*
 * Holds three values, userId, uri and version, that GetContactInfoV5ReqArgsProtoBuilder writes as
 * protobuf fields 1, 2 and 3.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class GetContactInfoV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private String uri;

    @ProtoMember(3)
    private int version;

    public void setUserId(int value) {
        userId = value;
    }

    public int getUserId() {
        // 0 is both the default and a possible value; the builder writes a 0 only when hasValue(1)
        // is true.
        return userId;
    }

    public void setUri(String value) {
        uri = value;
    }

    public String getUri() {
        return uri;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
