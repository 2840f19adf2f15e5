/*
 * Holds a chart's code and name as a pair of strings, each with a getter and a setter, and
 * toString prints both for logging.
 */
package com.cmsc.cmmusic.common.model;

public final class ChartInfo {
	private String chartCode;
	private String chartName;

	public final String getChartCode() {
		return this.chartCode;
	}

	public final void setChartCode(String value) {
		this.chartCode = value;
	}

	public final String getChartName() {
		return this.chartName;
	}

	public final void setChartName(String value) {
		this.chartName = value;
	}

	public final String toString() {
		return "ChartInfo [chartCode=" + chartCode + ", chartName=" + chartName
				+ "]";
	}
}
