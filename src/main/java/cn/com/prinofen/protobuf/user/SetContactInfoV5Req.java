/*
 * Holds one contact's settings as a serializable entity with six fields, numbered 1 to 6 by their
 * ProtoMember annotations. SetContactInfoV5ReqProtoBuilder reads and writes these fields through
 * the getters and setters, and SetContactInfoV5ReqArgs carries a list of these entities.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class SetContactInfoV5Req extends ProtoEntity {

	@ProtoMember(1)
	private int userId = -1;
	@ProtoMember(2)
	private String localName;
	@ProtoMember(3)
	private int onlineNotify = -1;
	@ProtoMember(4)
	private String feikeReadVersion;
	@ProtoMember(5)
	private String permission;
	@ProtoMember(6)
	private String buddyLists;

	@Override
	public String toString() {
		// Lists every field, including nulls, in field-number order.
		return "SetContactInfoV5Req [userId=" + userId + ", localName=" + localName + ", onlineNotify=" + onlineNotify + ", feikeReadVersion=" + feikeReadVersion + ", permission=" + permission + ", buddyLists=" + buddyLists + "]";
	}

	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public int getOnlineNotify() {
		return onlineNotify;
	}

	public void setOnlineNotify(int onlineNotify) {
		this.onlineNotify = onlineNotify;
	}

	public String getFeikeReadVersion() {
		return feikeReadVersion;
	}

	public void setFeikeReadVersion(String feikeReadVersion) {
		this.feikeReadVersion = feikeReadVersion;
	}

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getBuddyLists() {
		return buddyLists;
	}

	public void setBuddyLists(String buddyLists) {
		this.buddyLists = buddyLists;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

}
