/*
 * Extends Result with a mobile number, a UserInfo, an authentication type and a list of
 * MVOrderInfo entries. Three helpers scan that list by each entry's type string: one reports that
 * no entry has type 2, one that some entry has type 1, and one collects the type 2 entries.
 */
package com.cmsc.cmmusic.common.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class MVMonthPolicy extends Result {
	private String mobile;
	private ArrayList<MVOrderInfo> mVOrderInfos;
	private UserInfo userInfo;
	private AuthType authType;

	public final AuthType getAuthType() {
		return this.authType;
	}

	public final void setAuthType(AuthType value) {
		this.authType = value;
	}

	public final String getMobile() {
		return this.mobile;
	}

	public final void setMobile(String value) {
		this.mobile = value;
	}

	public final ArrayList<MVOrderInfo> getMVOrderInfos() {
		return this.mVOrderInfos;
	}

	public final void setMVOrderInfos(ArrayList<MVOrderInfo> value) {
		this.mVOrderInfos = value;
	}

	public final UserInfo getUserInfo() {
		return this.userInfo;
	}

	public final void setUserInfo(UserInfo value) {
		this.userInfo = value;
	}

	public final String toString() {
		return "MVMonthPolicy [mobile=" + mobile + ", mVOrderInfos="
				+ mVOrderInfos + ", userInfo=" + userInfo + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}

	/**
	 * Returns true when the list is present and no type equals 2; a null list gives false, but an
	 * empty list gives true. For types 1,1 the iterator runs out and true is returned; for 1,2 it
	 * stops at the second entry with false. A null type throws NullPointerException.
	 */
	public final boolean isWithoutType2Order() {
		if (mVOrderInfos != null) {
			Iterator<MVOrderInfo> iterator = mVOrderInfos.iterator();
			do {
				if (!iterator.hasNext()) {
					return true;
				}
			} while (!iterator.next().getType().equals("2"));
			return false;
		}
		return false;
	}

	/**
	 * Returns true at the first type equal to 1, and false when none matches or the list is null.
	 * For types 2,1 it checks both entries and returns true.
	 */
	public final boolean hasType1Order() {
		if (mVOrderInfos != null) {
			Iterator<MVOrderInfo> iterator = mVOrderInfos.iterator();
			do {
				if (!iterator.hasNext()) {
					return false;
				}
			} while (!iterator.next().getType().equals("1"));
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list, empty when the stored list is null, keeping the original order of the
	 * matching entries.
	 */
	public final ArrayList<MVOrderInfo> getType2Orders() {
		ArrayList<MVOrderInfo> orders = new ArrayList<>();
		if (mVOrderInfos != null) {
			for (MVOrderInfo orderInfo : mVOrderInfos) {
				if (orderInfo.getType().equals("2")) {
					orders.add(orderInfo);
				}
			}
			return orders;
		}
		return orders;
	}

	/**
	 * Records how the user was authenticated; here it is only stored and returned.
	 */
	public enum AuthType {
		net, sms, verifyCode
	}
}
