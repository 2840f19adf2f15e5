/*
 * Holds a group-info request as a single repeated field, field 1, which is a list of group entries
 * that the matching builder parses into and writes out.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNAsynPGGetGroupInfoV5ReqArgs extends ProtoEntity {
    @ProtoMember(1)
    private List<BNAsynPGGetGroupInfoV5Group> groupsGroupList;

    public List<BNAsynPGGetGroupInfoV5Group> getGroupsGroupList()
    {
        return this.groupsGroupList;
    }

    public void setGroupsGroupList(List<BNAsynPGGetGroupInfoV5Group> value)
    {
        this.groupsGroupList = value;
    }
}
