/*
 * Base type for the response models: a code and message pair. Its accessors are final, so
 * subclasses can override only toString.
 */
package com.cmsc.cmmusic.common.model;

/**
 * 返回结果
 */
public class Result {
	private String resCode;
	private String resMsg;

	public final String getResCode() {
		return resCode;
	}

	public final void setResCode(String resCode) {
		this.resCode = resCode;
	}

	public final String getResMsg() {
		return resMsg;
	}

	public final void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}

	@Override
	public String toString() {
		return "Result [resCode=" + resCode + ", resMsg=" + resMsg + "]";
	}

}
