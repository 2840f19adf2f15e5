package com.cmsc.cmmusic.common;

import android.os.Bundle;

import com.cmsc.cmmusic.common.model.SongOpenPolicy;

//*******************************************************************
//OrderResultRunnable.java ---- This class is final.
//*******************************************************************

final class OrderResultRunnable implements Runnable
{
	/** Used in the run method. */
	final OrderRequestThread thread;
	private final SongOpenPolicy orderResult;

	/** Constructor */
	OrderResultRunnable(OrderRequestThread requestThread,
			SongOpenPolicy queryResult) {
		thread = requestThread;
		orderResult = queryResult;
	}

	/** Show the monthly subscription page with the query result. */
	@Override
	public final void run() {
		OpenSongMonthView openSongMonthView = new OpenSongMonthView(
				thread.listener.owner.activity, new Bundle());
		thread.listener.owner.activity.setContentView(openSongMonthView);
		// The month infos are stored on the shared request before it is handed to the new view, so
		// the view receives them together with the request.
		thread.listener.owner.request.setSongMonthInfos(orderResult
				.getSongMonthInfos());
		openSongMonthView.setOrder(thread.listener.owner.request);
	}
}
