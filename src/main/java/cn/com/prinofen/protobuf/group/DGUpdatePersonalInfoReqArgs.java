/*
 * Holds uri, msgRecvPolicy and smsRecvPolicy as string protobuf fields 1 to 3.
 * DGUpdatePersonalInfoReqArgsProtoBuilder reads and writes them by these numbers, so any
 * renumbering here must be matched in its tag cases.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGUpdatePersonalInfoReqArgs extends ProtoEntity {
	@ProtoMember(1)
	private String uri;

	@ProtoMember(2)
	private String msgRecvPolicy;

	@ProtoMember(3)
	private String smsRecvPolicy;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getMsgRecvPolicy() {
		return msgRecvPolicy;
	}

	public void setMsgRecvPolicy(String msgRecvPolicy) {
		this.msgRecvPolicy = msgRecvPolicy;
	}

	public String getSmsRecvPolicy() {
		return smsRecvPolicy;
	}

	public void setSmsRecvPolicy(String smsRecvPolicy) {
		this.smsRecvPolicy = smsRecvPolicy;
	}

}
