/*
 * Request entity that pairs a list of per-contact request entries, as field 1, with a mask string,
 * as field 2.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class GetContactInfosV5ReqArgs extends ProtoEntity {
	
	/**
	 * Stays null until it is set or until parsing meets the first list element.
	 */
	@ProtoMember(1)
	private List<GetContactInfoV5ReqArgs> contactList;
	
	/**
	 * Starts non-null, so field 2 is always written unless a caller sets it to null; a parsed
	 * value replaces the default.
	 */
	@ProtoMember(2)
	private String mask = "FFFFFFFF";

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public List<GetContactInfoV5ReqArgs> getContactList() {
		return contactList;
	}

	public void setContactList(List<GetContactInfoV5ReqArgs> contactList) {
		this.contactList = contactList;
	}
	

}
