/*
 * Parses a DisplayResult reply into a nested SettingList whose DisplaySettingInfo children are
 * collected into a list, reached through getSettingList().getDisplaySettingInfoList().
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("DisplayResult")
public class DisplayResult {
	/**
	 * This is null when the reply has no SettingList element, so check it before listing.
	 */
	@XStreamAlias("SettingList")
	private SettingList settingList;

	public SettingList getSettingList() {
		return settingList;
	}

	/** The <SettingList> element: one DisplaySettingInfo per display rule. */
	public static class SettingList {
		@XStreamImplicit(itemFieldName = "DisplaySettingInfo")
		private ArrayList<DisplaySettingInfo> displaySettingInfoList = new ArrayList<DisplaySettingInfo>();

		public ArrayList<DisplaySettingInfo> getDisplaySettingInfoList() {
			return displaySettingInfoList;
		}
	}
}
