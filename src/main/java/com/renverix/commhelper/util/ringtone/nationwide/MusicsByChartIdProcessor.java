/*
 * Fetches one page of the music list for a chart via MusicApi.getMusicListByChart.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

final class MusicsByChartIdProcessor implements LoadTask.Processor {

	private final int pageSize;
	private final int pageNo;
	private final String chartId;

	/**
	 * Argument order is chartId, pageNo, pageSize, while the fields are declared in the reverse
	 * order.
	 */
	MusicsByChartIdProcessor(String chartId, int pageNo, int pageSize) {
		this.chartId = chartId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getMusicListByChart(context, chartId, pageNo, pageSize);
	}

}
