/*
 * Holds five optional strings as protobuf members 1 to 5, which PGUACMsgV5ReqArgsProtoBuilder
 * fills when parsing and reads when writing. A field left null is omitted from the encoded output.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGUACMsgV5ReqArgs extends ProtoEntity { 
	
	/**
	 * Member numbers must match the tag cases in the builder: targetUri, member 1, is tag 10, and
	 * messageId, member 5, is tag 42.
	 */
	@ProtoMember(1) private String targetUri;
	@ProtoMember(2) private String content;
	@ProtoMember(3) private String supported;
	@ProtoMember(4) private String contentType;
	@ProtoMember(5) private String messageId;

	public String toString() {
		return "PGUACMsgV5ReqArgs [targetUri=" + targetUri + ", content="
				+ content + ", supported=" + supported + ", contentType="
				+ contentType + ", messageId=" + messageId + "]";
	}

	public String getTargetUri() {
		return targetUri;
	}

	public void setTargetUri(String targetUri) {
		this.targetUri = targetUri;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getSupported() {
		return supported;
	}

	public void setSupported(String supported) {
		this.supported = supported;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
