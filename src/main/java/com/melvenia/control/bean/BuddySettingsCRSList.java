/*
 * XStream binding for BuddySettingsCRSList, whose repeated BuddySettingsCRS children are collected
 * directly into one list.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("BuddySettingsCRSList")
public class BuddySettingsCRSList {
	@XStreamImplicit(itemFieldName = "BuddySettingsCRS")
	private ArrayList<BuddySettingsCRS> buddySettingsCRSList = new ArrayList<BuddySettingsCRS>();

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<BuddySettingsCRS> getBuddySettingsCRSList() {
		return buddySettingsCRSList;
	}
}
