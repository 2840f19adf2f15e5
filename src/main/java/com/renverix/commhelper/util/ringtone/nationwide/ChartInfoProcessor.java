/*
 * Fetches one page of the chart list through MusicApi.getChartList, using the page number and size
 * given when it was built.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

final class ChartInfoProcessor implements LoadTask.Processor {
	private final int pageNo;
	private final int pageSize;

	ChartInfoProcessor(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getChartList(context, pageNo, pageSize);
	}

}
