/*
 * Top-level request payload holding only field 1, a repeated list of group entities, which its
 * builder fills during parsing and reads when writing.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPGPresenceChangedV5ReqArgs extends ProtoEntity
{
    @ProtoMember(1)
    private List<BNPGPresenceChangedV5Group> groupList;

    public List<BNPGPresenceChangedV5Group> getGroupList()
    {
        return groupList;
    }

    public void setGroupList(List<BNPGPresenceChangedV5Group> groupList)
    {
        this.groupList = groupList;
    }
}
