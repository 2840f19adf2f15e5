/*
 * Holds a user's identity ID and its creation and update times as plain strings, all starting as
 * null. Values enter only through setters and are read back only in the toString text.
 */
package com.cmsc.cmmusic.common.model;

import java.util.Map;

public final class PaymentUserInfo {
	// 用户的唯一标识ID
	private String identityId = null;

	// 用户信息创建时间
	private String createTime = null;

	// 用户信息更新时间
	private String updateTime = null;

	// 备用
	private Map<String, String> ext = null;

	public final void setIdentityId(String identityId) {
		this.identityId = identityId;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public final String toString() {
		// ext has no setter, so it keeps its initial null and always prints as "ext=null".
		return "PaymentUserInfo [identityID=" + identityId + ", createTime=" + createTime + ", updateTime="
				+ updateTime + ", ext=" + ext + "]";
	}
}
