/*
 * Writes numbers as a lower-case buddies element with one buddy child for each string, and exposes
 * only a setter.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("buddies")
public class PhoneNumList {
	@XStreamImplicit(itemFieldName = "buddy")
	private ArrayList<String> buddies = new ArrayList<String>();

	public void setBuddies(ArrayList<String> buddies) {
		this.buddies = buddies;
	}
}
