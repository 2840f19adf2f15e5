/*
 * Holds one account record as five strings: name, type, verified, create time and update time.
 * Each has a setter and none has a getter, so once set the values can only be read back as text in
 * the toString output.
 */
package com.cmsc.cmmusic.common.model;

public final class AccountInfo {
	private String accountName;
	private String accountType;
	private String verified;
	private String createTime;
	private String updateTime;

	public final void setAccountName(String value) {
		this.accountName = value;
	}

	public final void setAccountType(String value) {
		this.accountType = value;
	}

	public final void setVerified(String value) {
		this.verified = value;
	}

	public final void setCreateTime(String value) {
		this.createTime = value;
	}

	public final void setUpdateTime(String value) {
		this.updateTime = value;
	}

	/**
	 * Prints the fields in declaration order, and any field never set shows as null.
	 */
	public final String toString() {
		return "AccountInfo [accountName=" + accountName + ", accountType="
				+ accountType + ", verified=" + verified + ", createTime="
				+ createTime + ", updateTime=" + updateTime + "]";
	}
}
