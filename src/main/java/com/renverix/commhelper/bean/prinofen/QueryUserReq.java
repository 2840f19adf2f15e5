/*
 * Holds the single mobileNo string for a user lookup.
 */
package com.renverix.commhelper.bean.prinofen;

/**
 * 查询飞信用户
 */
public class QueryUserReq {

	private String mobileNo;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
}
