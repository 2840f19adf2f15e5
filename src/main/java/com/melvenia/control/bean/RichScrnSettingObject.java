/*
 * Holds Type and LocalThumUrl for a RichScrnSettingObject element, and has setters but no getters.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RichScrnSettingObject")
public class RichScrnSettingObject {
	@XStreamAlias("Type")
	private String type;
	@XStreamAlias("LocalThumUrl")
	private String localThumUrl;

	public void setType(String type) {
		this.type = type;
	}

	public void setLocalThumUrl(String localThumUrl) {
		this.localThumUrl = localThumUrl;
	}
}
