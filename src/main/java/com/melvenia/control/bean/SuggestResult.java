/*
 * Binds the Code and Text children of a SuggestResult reply, both left as uninterpreted strings.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SuggestResult")
public class SuggestResult {
	@XStreamAlias("Code")
	private String code;
	@XStreamAlias("Text")
	private String text;

	public String getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
