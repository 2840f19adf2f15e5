/*
 * Holds a repeated list of member entries as field 1. A null list and an empty list encode the
 * same way, and parsing leaves the list null when no entries arrive.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPGDeleteMemberV5ReqArgs extends ProtoEntity
{
	@ProtoMember(1)
	private List<BNPGDeleteMemberV5Member> memberList;

	public List<BNPGDeleteMemberV5Member> getMemberList() {
		return memberList;
	}

	public void setMemberList(List<BNPGDeleteMemberV5Member> memberList) {
		this.memberList = memberList;
	}
}
