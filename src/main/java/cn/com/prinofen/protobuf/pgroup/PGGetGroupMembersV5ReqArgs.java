/*
 * Wraps a list of PGGetGroupMembersGroupReq entries as repeated ProtoMember field 1. Each entry
 * carries its own attributes string and its own list of groups.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * <p><b>PGGetGroupMembers</b></p>
 */
public class PGGetGroupMembersV5ReqArgs extends ProtoEntity
{
    @ProtoMember(1)
    private List<PGGetGroupMembersGroupReq> groups;

    public List<PGGetGroupMembersGroupReq> getGroups()
    {
        return groups;
    }

    public void setGroups(List<PGGetGroupMembersGroupReq> groups)
    {
        this.groups = groups;
    }

}
