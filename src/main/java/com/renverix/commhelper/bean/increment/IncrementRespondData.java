/*
 * Wraps one VersionData under the name data, with a plain getter and setter.
 */
package com.renverix.commhelper.bean.increment;

/**
 * 增量更新返回的prmOut
 */
public class IncrementRespondData {

	private VersionData data;

	public VersionData getData() {
		return data;
	}

	public void setData(VersionData data) {
		this.data = data;
	}
}
