/*
 * Holds one int, buddyListId, as protobuf field 1. DeleteBuddyListV5ReqProtoBuilder writes its
 * default of 0 only when hasValue(1) holds.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DeleteBuddyListV5Req extends ProtoEntity
{
    @ProtoMember(1)
    private int buddyListId;

    public void setBuddyListId(int buddyListId)
    {
        this.buddyListId = buddyListId;
    }

    public int getBuddyListId()
    {
        return this.buddyListId;
    }

}
