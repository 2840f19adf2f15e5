/*
 * Plain holder for a request's destination user id, destination URI and client type, filled and
 * read by its builder through these accessors.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ClosePublicPlatformV5ReqArgs extends ProtoEntity{
	
	@ProtoMember(3)
    private String clientType;
	
	@ProtoMember(2)
    private String desUri;
	
	@ProtoMember(1)
    private int desUserId;

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public int getDesUserId() {
		return desUserId;
	}

	public void setDesUserId(int desUserId) {
		this.desUserId = desUserId;
	}

	public String getDesUri() {
		return desUri;
	}

	public void setDesUri(String desUri) {
		this.desUri = desUri;
	}
}
