/*
 * Carries two strings, uri tagged 1 and name tagged 2, on a ProtoEntity, with getters, setters and
 * a toString.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGUpdateGroupInfoReqArgs extends ProtoEntity {

    /**
     * Both fields start as null and the setters store values as given, with no check for null or
     * empty input.
     */
    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String name;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DGUpdateGroupInfoReqArgs [uri=" + uri + ", name=" + name + "]";
    }
}
