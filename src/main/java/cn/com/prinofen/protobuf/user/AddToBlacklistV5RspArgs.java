/*
 * Holds an add-to-blacklist response: an int status code, a contacts version string and a list of
 * AddToBlacklistV5BlackedRsp entries, bound to protobuf field numbers 1, 2 and 3.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class AddToBlacklistV5RspArgs extends ProtoEntity {

	@ProtoMember(1)
	private int statusCode;
	@ProtoMember(2)
	private String contactsVersion;
	@ProtoMember(3)
	private java.util.List<AddToBlacklistV5BlackedRsp> blackList;
	
	public int getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	public String getContactsVersion() {
		return contactsVersion;
	}
	public void setContactsVersion(String contactsVersion) {
		this.contactsVersion = contactsVersion;
	}
	/**
	 * Returns the stored list itself, or null when none was set; callers must check for null
	 * before iterating.
	 */
	public java.util.List<AddToBlacklistV5BlackedRsp> getBlackList() {
		return blackList;
	}
	public void setBlackList(java.util.List<AddToBlacklistV5BlackedRsp> blackList) {
		this.blackList = blackList;
	}
}
