/*
 * Entity wrapping a single nested quota-limit message as protobuf member 1; it is carried in field
 * 11 of the registration response.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Reg2V5RspQuota extends ProtoEntity {
	/**
	 * Stays null unless it is set or parsed.
	 */
	@ProtoMember(1)
	private Reg2V5RspQuotaLimit quotaLimit;

	public Reg2V5RspQuotaLimit getQuotaLimit() {
		return quotaLimit;
	}

	public void setQuotaLimit(Reg2V5RspQuotaLimit quotaLimit) {
		this.quotaLimit = quotaLimit;
	}

}
