/*
 * Answers a registration query with four strings (exists, verified, registration mode, mobile) on
 * top of the inherited result code and message. No flag is converted to a boolean.
 */
package com.cmsc.cmmusic.common.model;

public final class RegistResponse extends Result {
	private String isExistent;
	private String isVerified;
	private String registerMode;
	private String mobile;

	public final String getIsExistent() {
		return isExistent;
	}

	public final void setIsExistent(String isExistent) {
		this.isExistent = isExistent;
	}

	public final void setIsVerified(String isVerified) {
		this.isVerified = isVerified;
	}

	public final void setRegisterMode(String registerMode) {
		this.registerMode = registerMode;
	}

	public final String getMobile() {
		return mobile;
	}

	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Prints only this class's four fields; the inherited code and message are left out.
	 */
	@Override
	public final String toString() {
		return "RegistRsp [isExistent=" + isExistent + ", isVerified=" + isVerified + ", registerMode="
				+ registerMode + ", mobile=" + mobile + "]";
	}
}
