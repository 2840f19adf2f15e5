/*
 * Wraps a CaiyinSettingResult element, and the getter gives null when the
 * caiyinSettingResourceList child is absent.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CaiyinSettingResult")
public class CaiyinSettingResult {
	@XStreamAlias("caiyinSettingResourceList")
	private CaiyinSettingResourceList mCaiyinSettingResourceList;

	public CaiyinSettingResourceList getmCaiyinSettingResourceList() {
		return mCaiyinSettingResourceList;
	}
}
