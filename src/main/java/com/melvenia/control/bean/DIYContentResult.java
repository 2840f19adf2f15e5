/*
 * Wraps a DIYContentResult element whose DiyList child is parsed as a DIYTextResult.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DIYContentResult")
public class DIYContentResult {
	@XStreamAlias("DiyList")
	private DIYTextResult diyList;

	public DIYTextResult getDiyList() {
		return diyList;
	}
}
