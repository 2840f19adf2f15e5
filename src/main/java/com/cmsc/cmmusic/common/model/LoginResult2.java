/*
 * Extends Result with a PaymentUserInfo and a list of AccountInfo, both set only and read back
 * just through toString.
 */
package com.cmsc.cmmusic.common.model;

import java.util.ArrayList;

public final class LoginResult2 extends Result {
	private PaymentUserInfo userInfo;
	private ArrayList<AccountInfo> accountInfoList;

	public final void setUserInfo(PaymentUserInfo value) {
		this.userInfo = value;
	}

	public final void setAccountInfoList(ArrayList<AccountInfo> value) {
		this.accountInfoList = value;
	}

	public final String toString() {
		// Prints the label LoginResult, then the user, the account list and the inherited code and
		// message.
		return "LoginResult [userInfo=" + userInfo + ", accountInfoList="
				+ accountInfoList + ", getResCode()=" + getResCode()
				+ ", getResMsg()=" + getResMsg() + "]";
	}
}
