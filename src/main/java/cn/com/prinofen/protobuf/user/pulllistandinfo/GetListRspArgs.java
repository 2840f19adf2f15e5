/*
 * Holds one PubPlatformList as protobuf field 1, null when absent; GetListRspArgsProtoBuilder
 * encodes it as an embedded message.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class GetListRspArgs extends ProtoEntity
{
	@ProtoMember(1)
	private PubPlatformList plist=null;

	public PubPlatformList getPlist()
	{
		return plist;
	}

	public void setPlist(PubPlatformList plist)
	{
		this.plist = plist;
	}
	
	
}
