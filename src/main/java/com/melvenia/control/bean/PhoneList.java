/*
 * Maps a Buddies element whose Msisdn children form a string list; the setter replaces that list,
 * so later getters return the caller's list.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("Buddies")
public class PhoneList {
	@XStreamImplicit(itemFieldName = "Msisdn")
	private ArrayList<String> msisdnlist = new ArrayList<String>();

	public ArrayList<String> getMsisdnlist() {
		return msisdnlist;
	}

	public void setMsisdnlist(ArrayList<String> msisdnlist) {
		this.msisdnlist = msisdnlist;
	}
}
