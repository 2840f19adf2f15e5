/*
 * Describes one group entry: a uri as field 1 and a groupVersion as field 2. Both are strings and
 * are left out of the encoding while null.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGGroupRegGroup extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String groupVersion;

    /**
     * Also used when a containing DGGroupRegRequest prints its groupList.
     */
    @Override
    public String toString() {
        return "DGGroupRegGroup [uri=" + uri + ", groupVersion=" + groupVersion + "]";
    }
    
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getGroupVersion() {
        return groupVersion;
    }

    public void setGroupVersion(String groupVersion) {
        this.groupVersion = groupVersion;
    }

}
