/*
 * Holds an add-to-blacklist request as a list of AddToBlacklistV5BlackedReq entries, bound to
 * protobuf field number 1.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class AddToBlacklistV5ReqArgs extends ProtoEntity {

	@ProtoMember(1)
	private java.util.List<AddToBlacklistV5BlackedReq> blacklist;
	
	/**
	 * Returns the stored list itself, which AddToBlacklistV5ReqArgsProtoBuilder.parseFrom appends
	 * to.
	 */
	public java.util.List<AddToBlacklistV5BlackedReq> getBlacklist() {
		return blacklist;
	}
	public void setBlacklist(java.util.List<AddToBlacklistV5BlackedReq> blacklist) {
		this.blacklist = blacklist;
	}
}
