/*
 * Holds a list of DeleteBuddyListV5Req entries as repeated protobuf field 1. The list starts null,
 * and DeleteBuddyListV5ReqArgsProtoBuilder creates it when it parses the first entry.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class DeleteBuddyListV5ReqArgs extends ProtoEntity
{
	public List<DeleteBuddyListV5Req> getBuddyLists() {
		return buddyLists;
	}
	public void setBuddyLists(List<DeleteBuddyListV5Req> buddyLists) {
		this.buddyLists = buddyLists;
	}
	@ProtoMember(1)
    private List<DeleteBuddyListV5Req> buddyLists;
}
