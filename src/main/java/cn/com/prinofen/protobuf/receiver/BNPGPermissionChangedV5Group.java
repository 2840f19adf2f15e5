/*
 * One group in a permission-change request: its uri is field 1 and its members are repeated field
 * 2, and BNPGPermissionChangedV5GroupProtoBuilder encodes each member as a nested message.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPGPermissionChangedV5Group extends ProtoEntity {
    @ProtoMember(1)
    private String groupUri;

    /**
     * Null when no member was set or parsed; parsing creates the list on demand and appends one
     * entry for each field-2 occurrence.
     */
    @ProtoMember(2)
    private List<BNPGPermissionChangedV5GroupMember> groupMemberList;

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public List<BNPGPermissionChangedV5GroupMember> getGroupMemberList() {
        return groupMemberList;
    }

    public void setGroupMemberList(List<BNPGPermissionChangedV5GroupMember> groupMemberList) {
        this.groupMemberList = groupMemberList;
    }
}
