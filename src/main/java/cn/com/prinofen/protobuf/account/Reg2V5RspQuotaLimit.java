/*
 * Entity holding three int32 limits, protobuf members 1 to 3, each defaulting to 0 until set.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Reg2V5RspQuotaLimit extends ProtoEntity {
	/**
	 * 最大好友数
	 */
	@ProtoMember(1)
	private int maxBuddies;

	/**
	 * 最多管理旅友圈数
	 */
	@ProtoMember(2)
	private int maxGroupAdminCount;

	/**
	 * 最多加入旅友圈数
	 */
	@ProtoMember(3)
	private int maxJoinGroupCount;

	/**
	 * These getters supply the values that the limit builder tests against 0 when deciding what to
	 * write.
	 */
	public int getMaxBuddies() {
		return maxBuddies;
	}

	public void setMaxBuddies(int maxBuddies) {
		this.maxBuddies = maxBuddies;
	}

	public int getMaxGroupAdminCount() {
		return maxGroupAdminCount;
	}

	public void setMaxGroupAdminCount(int maxGroupAdminCount) {
		this.maxGroupAdminCount = maxGroupAdminCount;
	}

	public int getMaxJoinGroupCount() {
		return maxJoinGroupCount;
	}

	public void setMaxJoinGroupCount(int maxJoinGroupCount) {
		this.maxJoinGroupCount = maxJoinGroupCount;
	}

}
