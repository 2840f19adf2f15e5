/*
 * Entity holding one repeated member, field 1, a list of BNPGApplyGroupV5Group entries, with a
 * plain getter and setter.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPGApplyGroupV5 extends ProtoEntity {
	@ProtoMember(1)
	private List<BNPGApplyGroupV5Group> groupList;

	public List<BNPGApplyGroupV5Group> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<BNPGApplyGroupV5Group> groupList) {
		this.groupList = groupList;
	}

}
