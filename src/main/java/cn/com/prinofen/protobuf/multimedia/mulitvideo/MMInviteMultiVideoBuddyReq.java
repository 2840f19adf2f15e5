/*
 * Message entity holding a session id, a numeric contact uri and a group string, mapped to
 * protobuf fields 1 to 3.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMInviteMultiVideoBuddyReq extends ProtoEntity {

	@ProtoMember(1)
	private String sessionId;
	/**
	 * Defaults to 0, which the builder treats as absent unless hasValue(2) reports the field.
	 */
	@ProtoMember(2)
	private long contactUri;
	@ProtoMember(3)
	private String group;

	public String getSessionId() {
		return this.sessionId;
	}


	public void setSessionId(String value) {
		this.sessionId = value;
	}

	public long getContactUri() {
		return this.contactUri;
	}


	public void setContactUri(long value) {
		this.contactUri = value;
	}

	public String getGroup() {
		return this.group;
	}


	public void setGroup(String value) {
		this.group = value;
	}
}
