/*
 * Collects the CRSProfile children of a CRSProfileList element into a list, and getCrsProfileList
 * returns that list itself, not a copy.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("CRSProfileList")
public class CRSProfileList {
	@XStreamImplicit(itemFieldName = "CRSProfile")
	private ArrayList<CRSProfile> crsProfileList = new ArrayList<CRSProfile>();

	public ArrayList<CRSProfile> getCrsProfileList() {
		return crsProfileList;
	}
}
