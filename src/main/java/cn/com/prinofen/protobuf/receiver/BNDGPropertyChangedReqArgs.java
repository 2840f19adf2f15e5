/*
 * Holds a list of changed groups as repeated protobuf field 1, with each element written as a
 * nested BNDGPropertyChangedGroup message. The list is null until it is set or until parsing meets
 * the first element.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNDGPropertyChangedReqArgs extends ProtoEntity {

	@ProtoMember(1)
	private List<BNDGPropertyChangedGroup> groupList;

	public String toString() {
		return "BNDGPropertyChangedReqArgs [groupList=" + groupList + "]";
	}

	public List<BNDGPropertyChangedGroup> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<BNDGPropertyChangedGroup> groupList) {
		this.groupList = groupList;
	}
}
