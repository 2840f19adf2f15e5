/*
 * Builds an XML request from content ids: each id becomes a ContentId element directly under
 * ContentIdList, in list order, with SettingMobile.xmlns in front.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.ArrayList;

@XStreamAlias("ContentIdList")
public class ContentIdList {
	@XStreamImplicit(itemFieldName = "ContentId")
	private ArrayList<String> contentIdList;

	/** The request body naming the given ids, with an XML declaration. */
	public static String getRelevanceRequest(ArrayList<String> list) {
		ContentIdList request = new ContentIdList();
		request.contentIdList = list;
		XStream xStream = new XStream(new DomDriver());
		// Autodetection makes XStream apply the aliases on this class instead of writing full
		// class names.
		xStream.autodetectAnnotations(true);
		return SettingMobile.xmlns + xStream.toXML(request);
	}
}
