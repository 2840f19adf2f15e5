/*
 * Binds a DiyResult reply: Code and Text strings plus a CRSProfile child, which stays null when it
 * is absent.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DiyResult")
public class DiyResult {
	@XStreamAlias("Code")
	private String code;
	@XStreamAlias("Text")
	private String text;
	@XStreamAlias("CRSProfile")
	private CRSProfile crsProfile;

	public String getCode() {
		return code;
	}

	public String getText() {
		return text;
	}

	public CRSProfile getCrsProfile() {
		return crsProfile;
	}
}
