/*
 * Holds a list of DelBuddyV5Buddy entries as repeated protobuf field 1. The list may be null, and
 * DelBuddyV5ReqArgsProtoBuilder creates it when it parses the first entry.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class DelBuddyV5ReqArgs extends ProtoEntity
{
    @ProtoMember(1)
    private List<DelBuddyV5Buddy> buddies;

    public void setBuddies(List<DelBuddyV5Buddy> buddies)
    {
        this.buddies = buddies;
    }

    public List<DelBuddyV5Buddy> getBuddies()
    {
        return this.buddies;
    }

}
