/*
 * A base for response beans whose result code string decides success; errorMsg can only be read.
 */
package com.renverix.commhelper.bean.colorprint.Response;

/**
 * 彩印接口返回基类，result 为返回码
 */
public class BaseCyResponse {
	String result;
	String errorMsg;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * True only when result is "000000".
	 */
	public boolean isSuccess() {
		// The constant comes first, so a null result gives false instead of throwing.
		return "000000".equals(result);
	}
}
