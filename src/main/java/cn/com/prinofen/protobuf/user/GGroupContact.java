/*
 * Gathers the parts of a group contact for protobuf serialization. Members 1 and 2 are two nested
 * request messages, a group list and a group registration. Members 3 and 4 are two strings holding
 * attributes and capabilities. toString prints all four fields and uses the nested objects' own
 * toString for the first two.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class GGroupContact extends ProtoEntity{
	@ProtoMember(1)
	private PGGroupListV5ReqArgs groupList;
	
	@ProtoMember(2)
	private PGGroupRegV5ReqArgs groupReg;
	
	@ProtoMember(3)
	private String groupAttr;
	
	@ProtoMember(4)
	private String groupCaps;

	@Override
	public String toString() {
		return "GGroupContact [groupList=" + groupList + ", groupReg="
				+ groupReg + ", groupAttr=" + groupAttr + ", groupCaps="
				+ groupCaps + "]";
	}

	public String getGroupAttr() {
		return groupAttr;
	}

	public void setGroupAttr(String groupAttr) {
		this.groupAttr = groupAttr;
	}

	public String getGroupCaps() {
		return groupCaps;
	}

	public void setGroupCaps(String groupCaps) {
		this.groupCaps = groupCaps;
	}

	public PGGroupListV5ReqArgs getGroupList() {
		return groupList;
	}

	public void setGroupList(PGGroupListV5ReqArgs groupList) {
		this.groupList = groupList;
	}

	public PGGroupRegV5ReqArgs getGroupReg() {
		return groupReg;
	}

	public void setGroupReg(PGGroupRegV5ReqArgs groupReg) {
		this.groupReg = groupReg;
	}

}
