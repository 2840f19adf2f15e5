/*
 * Plain holder for a message request's clientType, targetUri, targetUserId, contextType and
 * context, filled and read by its builder through these accessors.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PublicPlatformMsgV5ReqArgs extends ProtoEntity{
	
	/**
	 * Here field numbers 1 to 5 follow declaration order; targetUserId is the only int and
	 * defaults to 0.
	 */
	@ProtoMember(1)
    private String clientType;

    @ProtoMember(2)
    private String targetUri;

    @ProtoMember(3)
    private int targetUserId;

    @ProtoMember(4)
    private String contextType;
   
    @ProtoMember(5)
    private String context;
	
	/**
	 * Prints every field, including the full context string, with null strings shown as "null".
	 */
	public String toString() {
		return "PublicPlatformMsgV5ReqArgs [clientType=" + clientType
				+ ", targetUri=" + targetUri + ", targetUserId=" + targetUserId
				+ ", contextType=" + contextType + ", context=" + context + "]";
	}

	public String getContextType() {
		return contextType;
	}

	public void setContextType(String contextType) {
		this.contextType = contextType;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getTargetUri() {
		return targetUri;
	}

	public void setTargetUri(String targetUri) {
		this.targetUri = targetUri;
	}

	public int getTargetUserId() {
		return targetUserId;
	}

	public void setTargetUserId(int targetUserId) {
		this.targetUserId = targetUserId;
	}
}
