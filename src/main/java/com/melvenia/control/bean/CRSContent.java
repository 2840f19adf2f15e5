/*
 * Binds the Cid, Url, PosterUrl and DefaultFlag children of a Content element to string fields
 * that are read only through getters.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The element name is Content, not the class name.
 */
@XStreamAlias("Content")
public class CRSContent {
	@XStreamAlias("Cid")
	private String cid;
	@XStreamAlias("Url")
	private String url;
	@XStreamAlias("PosterUrl")
	private String posterUrl;
	@XStreamAlias("DefaultFlag")
	private String defaultFlag;

	public String getCid() {
		return cid;
	}

	public String getUrl() {
		return url;
	}

	public String getPosterUrl() {
		return posterUrl;
	}

	public String getDefaultFlag() {
		return defaultFlag;
	}
}
