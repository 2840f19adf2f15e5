/*
 * Holds four response values for protobuf serialization. Their wire numbers come from @ProtoMember
 * rather than declaration order: statusCode is 1, userId is 2, navInfos is 3 and servicesVersion
 * is 4.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class GetNavInfoV5RspArgs extends ProtoEntity {
	/**
	 * A list of ItemMap entries stored as field 3. It stays null until set, and the setter keeps
	 * the given list reference.
	 */
	@ProtoMember(3)
	private List<ItemMap> navInfos;
	@ProtoMember(4)
	private String servicesVersion;
	@ProtoMember(1)
	private int statusCode;
	@ProtoMember(2)
	private int userId;
	@Override
	public String toString() {
		// navInfos is printed through the list's own toString, so each ItemMap appears in its own
		// text form, or "null" if the list was never set.
		return "GetNavInfoV5RspArgs [statusCode=" + statusCode + ", userId="
				+ userId + ", navInfos=" + navInfos + ", servicesVersion="
				+ servicesVersion + "]";
	}
	public String getServicesVersion() {
		return servicesVersion;
	}
	public void setServicesVersion(String servicesVersion) {
		this.servicesVersion = servicesVersion;
	}
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	
	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public List<ItemMap> getNavInfos() {
		return navInfos;
	}

	public void setNavInfos(List<ItemMap> navInfos) {
		this.navInfos = navInfos;
	}

	
}
