/*
 * Wraps a list of contact entries as protobuf field 1, the outer request that
 * SetContactInfoV5ReqArgsProtoBuilder encodes and decodes.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class SetContactInfoV5ReqArgs extends ProtoEntity {

	@ProtoMember(1)
	private List<SetContactInfoV5Req> contacts;

	@Override
	public String toString() {
		return "SetContactInfoV5ReqArgs [contacts=" + contacts + "]";
	}

	public List<SetContactInfoV5Req> getContacts() {
		return contacts;
	}

	public void setContacts(List<SetContactInfoV5Req> contacts) {
		this.contacts = contacts;
	}

}
