package com.cmsc.cmmusic.common;

//*******************************************************************
//ViewRefreshRunnable.java ---- This class is final.
//*******************************************************************

final class ViewRefreshRunnable implements Runnable
{
	/** Used in the run method. */
	final OrderThread page;

	/** Constructor */
	ViewRefreshRunnable(OrderThread orderThread) {
		page = orderThread;
	}

	/** Refresh the view of the page's activity. */
	@Override
	public final void run() {
		// Only delegates; refreshView is called on whichever thread runs this runnable.
		page.activity.refreshView();
	}
}
