/*
 * Holds a reply's return code, info and value as strings. It adds a success test on the code and a
 * toString that lists all three fields.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

/**
 * 彩铃接口返回基类
 */
public class RingRespon {
	private String returnCode;
	private String returnInfo;
	private String returnValue;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnInfo() {
		return returnInfo;
	}

	public void setReturnInfo(String returnInfo) {
		this.returnInfo = returnInfo;
	}

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	/**
	 * True only when returnCode is "000000".
	 */
	public boolean isSuccess() {
		// Calling equals on the literal means a null returnCode does not throw and simply counts
		// as failure.
		return "000000".equals(returnCode);
	}

	@Override
	public String toString() {
		return "RingRespon [returnCode=" + returnCode + ", returnInfo=" + returnInfo + ", returnValue=" + returnValue + "]";
	}
}
