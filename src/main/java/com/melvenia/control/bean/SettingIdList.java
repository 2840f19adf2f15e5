/*
 * Turns setting ids into an XML request: one SettingId element for each id, in list order,
 * directly inside SettingIdList, with SettingMobile.xmlns in front.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.ArrayList;

@XStreamAlias("SettingIdList")
public class SettingIdList {
	@XStreamImplicit(itemFieldName = "SettingId")
	private ArrayList<String> settingIdList;

	/** The request body naming the given ids, with an XML declaration. */
	public static String getRelevanceRequest(ArrayList<String> list) {
		SettingIdList request = new SettingIdList();
		request.settingIdList = list;
		// A new XStream is built on every call; for example, a list holding 7 gives a
		// SettingIdList with one SettingId child containing 7.
		XStream xStream = new XStream(new DomDriver());
		xStream.autodetectAnnotations(true);
		return SettingMobile.xmlns + xStream.toXML(request);
	}
}
