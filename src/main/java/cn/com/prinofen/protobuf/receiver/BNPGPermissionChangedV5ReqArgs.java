/*
 * Top-level permission-change request that holds only a list of groups, bound to repeated field 1
 * and serialized by BNPGPermissionChangedV5ReqArgsProtoBuilder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPGPermissionChangedV5ReqArgs extends ProtoEntity {
    @ProtoMember(1)
    private List<BNPGPermissionChangedV5Group> groupList;

    public List<BNPGPermissionChangedV5Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<BNPGPermissionChangedV5Group> groupList) {
        this.groupList = groupList;
    }
}
