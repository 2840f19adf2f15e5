/*
 * Collects the CaiyinSettingResource children of a caiyinSettingResourceList element into one
 * list, which the getter returns as is.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

/**
 * The lower-case element name matches the field alias used in CaiyinSettingResult.
 */
@XStreamAlias("caiyinSettingResourceList")
public class CaiyinSettingResourceList {
	@XStreamImplicit(itemFieldName = "CaiyinSettingResource")
	private ArrayList<CaiyinSettingResource> caiyinSettingResourceList = new ArrayList<CaiyinSettingResource>();

	public ArrayList<CaiyinSettingResource> getCaiyinSettingResourceList() {
		return caiyinSettingResourceList;
	}
}
