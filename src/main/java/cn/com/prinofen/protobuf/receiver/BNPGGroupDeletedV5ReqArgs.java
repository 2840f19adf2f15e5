/*
 * Holds two string fields, groupUri as field 1 and groupName as field 2. Either one may be null,
 * and a null field is left out of the encoded output.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPGGroupDeletedV5ReqArgs  extends ProtoEntity
{
	@ProtoMember(1)
	private String groupUri;
	
	@ProtoMember(2)
	private String groupName;

	public String getGroupUri() {
		return groupUri;
	}

	public void setGroupUri(String groupUri) {
		this.groupUri = groupUri;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
