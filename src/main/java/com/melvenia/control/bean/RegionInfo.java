/*
 * Binds the Url and Version children of a RegionInfo element, kept as strings with no parsing.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RegionInfo")
public class RegionInfo {
	@XStreamAlias("Url")
	private String url;
	@XStreamAlias("Version")
	private String version;

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}
}
