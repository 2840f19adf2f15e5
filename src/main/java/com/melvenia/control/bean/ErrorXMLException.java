/*
 * Binds the Text child of an Error element; it is a plain bean and does not extend Throwable.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Error")
public class ErrorXMLException {
	@XStreamAlias("Text")
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
