/*
 * Binds the ResultCode and ResultText of a Result element; the fields are public and also have
 * getters.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Result")
public class Result {
	@XStreamAlias("ResultCode")
	public String resultCode;
	@XStreamAlias("ResultText")
	public String resultText;

	public String getResultCode() {
		return resultCode;
	}

	public String getResultText() {
		return resultText;
	}
}
