/*
 * Holds a quit-group request that carries only the URI of the group to leave, as protobuf field 1.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 *  d-退出群请求
 */
public class DGQuitGroupReqArgs extends ProtoEntity
{
	/**
	 * Field 1, read from wire tag 10; a null value is left out on write.
	 */
	@ProtoMember(1)
	private String groupUri;

	@Override
	public String toString() {
		return "DGQuitGroupRequest [groupUri=" + groupUri + "]";
	}

	public String getGroupUri() {
		return groupUri;
	}

	public void setGroupUri(String groupUri) {
		this.groupUri = groupUri;
	}
	
}
