/*
 * Extends Result with a counter and a list of ChartInfo. Only the list has a getter, so the
 * counter can be set but is read back only in toString.
 */
package com.cmsc.cmmusic.common.model;

import java.util.List;

public final class ChartListRsp extends Result {
	private String resCounter;
	private List<ChartInfo> chartInfos;

	public final void setResCounter(String value) {
		this.resCounter = value;
	}

	/**
	 * Returns the stored list itself, so changes made to it are seen by this object.
	 */
	public final List<ChartInfo> getChartInfos() {
		return this.chartInfos;
	}

	public final void setChartInfos(List<ChartInfo> value) {
		this.chartInfos = value;
	}

	public final String toString() {
		return "ChartListRsp [resCounter=" + resCounter + ", chartInfos="
				+ chartInfos + ", getResCode()=" + getResCode()
				+ ", getResMsg()=" + getResMsg() + "]";
	}
}
