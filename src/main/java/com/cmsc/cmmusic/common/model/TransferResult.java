/*
 * Extends Result with a balance and a trade number. Both are strings with setters only, read back
 * through toString together with the inherited code and message.
 */
package com.cmsc.cmmusic.common.model;

public final class TransferResult extends Result {
	private String balance;
	private String tradeNum;

	public final void setBalance(String value) {
		this.balance = value;
	}

	public final void setTradeNum(String value) {
		this.tradeNum = value;
	}

	public final String toString() {
		return "TransferResult [balance=" + balance + ", tradeNum=" + tradeNum
				+ ", getResCode()=" + getResCode() + ", getResMsg()="
				+ getResMsg() + "]";
	}
}
