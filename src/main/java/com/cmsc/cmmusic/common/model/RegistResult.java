/*
 * A registration outcome that adds an identity ID to the inherited result code and message.
 */
package com.cmsc.cmmusic.common.model;

public final class RegistResult extends Result {
	private String identityId;

	public RegistResult() {
	}

	/**
	 * Copies the code and message from another result. If the argument is null, the copy is
	 * skipped and both stay null.
	 */
	public RegistResult(Result result) {
		if (null != result) {
			setResCode(result.getResCode());
			setResMsg(result.getResMsg());
		}
	}

	public final void setIdentityId(String identityId) {
		this.identityId = identityId;
	}

	@Override
	public final String toString() {
		return "RegistResult [identityID=" + identityId + ", getResCode()=" + getResCode() + ", getResMsg()=" + getResMsg()
				+ ", toString()=" + super.toString() + ", getClass()=" + String.valueOf(getClass()) + ", hashCode()=" + hashCode() + "]";
	}
}
