/*
 * Mutable parameters holding date, mobileNum and prize strings. All three start as null and hold
 * whatever their setters last stored, with no format checks here.
 */
package com.renverix.commhelper.bean.integralhall.req;

/**
 * 中奖名单请求参数
 */
public class WinlistReq_PrmIn {

	private String date;
	private String mobileNum;
	private String prize;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMobileNum() {
		return mobileNum;
	}

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public String getPrize() {
		return prize;
	}

	public void setPrize(String prize) {
		this.prize = prize;
	}
}
