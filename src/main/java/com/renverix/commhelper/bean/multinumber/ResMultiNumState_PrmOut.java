/*
 * Carries a result string, a minorCount string and a list of ResMultiNumState_MinorInfo entries.
 * minorCount is text and is not tied to the size of minorInfo here, so the two can differ.
 * minorInfo is null until it is set.
 */
package com.renverix.commhelper.bean.multinumber;

import java.util.List;

/**
 * 多号状态查询返回
 */
public class ResMultiNumState_PrmOut {

	private String result;
	private String minorCount;
	private List<ResMultiNumState_MinorInfo> minorInfo;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMinorCount() {
		return minorCount;
	}

	public void setMinorCount(String minorCount) {
		this.minorCount = minorCount;
	}

	public List<ResMultiNumState_MinorInfo> getMinorInfo() {
		return minorInfo;
	}

	public void setMinorInfo(List<ResMultiNumState_MinorInfo> minorInfo) {
		this.minorInfo = minorInfo;
	}
}
