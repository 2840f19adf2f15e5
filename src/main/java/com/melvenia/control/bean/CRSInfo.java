/*
 * Binds a CRSInfo element that holds a nested Content, parsed as CRSContent, and a Greeting
 * string.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CRSInfo")
public class CRSInfo {
	@XStreamAlias("Content")
	private CRSContent content;
	@XStreamAlias("Greeting")
	private String greeting;

	public CRSContent getContent() {
		return content;
	}

	public String getGreeting() {
		return greeting;
	}
}
