/*
 * Message entity with one repeated field, a list of MultiVideoMember entries under protobuf field
 * 1.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNMVEventUserEntered extends ProtoEntity {

	/**
	 * Null until a setter supplies a list or the first field-1 record is parsed.
	 */
	@ProtoMember(1)
	private List<MultiVideoMember> members;

	public List<MultiVideoMember> getMembers() {
		return this.members;
	}


	public void setMembers(List<MultiVideoMember> value) {
		this.members = value;
	}
	
}
