/*
 * Holds the request's list of BNAsynDGGetPersonalInfoGroup entries as protobuf field 1. The list
 * may be null, and toString then prints it as null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNAsynDGGetPersonalInfoReqArgs extends ProtoEntity {
	
	public String toString() {
		return "BNAsynDGGetPersonalInfoReqArgs [groupList=" + groupList + "]";
	}

	@ProtoMember(1)
	private List<BNAsynDGGetPersonalInfoGroup> groupList;

	/**
	 * 群列表
	 * 
	 * @return
	 */
	public List<BNAsynDGGetPersonalInfoGroup> getGroupList() {
		return groupList;
	}

	public void setGroupList(
			List<BNAsynDGGetPersonalInfoGroup> groupList) {
		this.groupList = groupList;
	}
}
