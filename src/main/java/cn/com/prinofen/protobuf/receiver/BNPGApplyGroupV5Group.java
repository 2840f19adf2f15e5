/*
 * Holds one group entry, a uri string as protobuf field 1 and a list of member entries as repeated
 * field 2, encoded by BNPGApplyGroupV5GroupProtoBuilder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPGApplyGroupV5Group extends ProtoEntity {
	@ProtoMember(1)
	private String uri;
	/**
	 * Null until set, or until parsing meets the first field-2 entry.
	 */
	@ProtoMember(2)
	private List<BNPGApplyGroupV5GroupUser> userList;

	public BNPGApplyGroupV5Group() {
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public List<BNPGApplyGroupV5GroupUser> getUserList() {
		return userList;
	}

	public void setUserList(List<BNPGApplyGroupV5GroupUser> userList) {
		this.userList = userList;
	}

}
