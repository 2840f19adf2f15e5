/*
 * Holds the two strings of a session-initialize request: groupUri as field 1 and groupAttributes
 * as field 2. Either one may be null, and it is then left out of the encoding.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGSessionInitializeRequest extends ProtoEntity {

    /**
     * Read from tag 10 and written with the same field number by the builder.
     */
    @ProtoMember(1)
    private String groupUri;

    @ProtoMember(2)
    private String groupAttributes;

    @Override
    public String toString() {
        return "DGSessionInitializeRequest [groupUri=" + groupUri + ", groupAttributes=" + groupAttributes + "]";
    }

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public String getGroupAttributes() {
        return groupAttributes;
    }

    public void setGroupAttributes(String groupAttributes) {
        this.groupAttributes = groupAttributes;
    }

}
