/*
 * Holds two nullable strings as protobuf members 1 and 2, which PGSendSmsV5ReqArgsProtoBuilder
 * fills while parsing and reads while writing, leaving out whichever one is null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGSendSmsV5ReqArgs extends ProtoEntity {
    @ProtoMember(1)
	private String targetUri;
    @ProtoMember(2)
	private String content;

	public String toString() {
		return "PGSendSmsV5ReqArgs [targetUri=" + targetUri + ", content="
				+ content + "]";
	}

	public String getTargetUri() {
		return targetUri;
	}

	public void setTargetUri(String targetUri) {
		this.targetUri = targetUri;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
