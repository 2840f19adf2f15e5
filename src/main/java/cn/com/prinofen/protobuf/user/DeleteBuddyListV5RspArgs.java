/*
 * Holds the delete-buddy-list response fields for protobuf serialization: a status code, a
 * contacts version string and a list of integers. The ProtoMember numbers 1 to 3 match the wire
 * field numbers that its builder reads and writes.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class DeleteBuddyListV5RspArgs extends ProtoEntity{

	@ProtoMember(1)
	private int statusCode;
	
	@ProtoMember(2)
	private String contactsVersion;
	
	@ProtoMember(3)
	private List<Integer> buddyLists;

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

	public void setBuddyLists(List<Integer> buddyLists) {
		this.buddyLists = buddyLists;
	}

	public List<Integer> getBuddyLists() {
		return buddyLists;
	}
}
