package com.cmsc.cmmusic.common;

import android.view.View;

//*******************************************************************
//FullSongOrderListener.java ---- This class is final.
//*******************************************************************

final class FullSongOrderListener implements View.OnClickListener
{
	/**
	 * Used in the onClick method.
	 */
	final FullSongView owner;

	/**
	 * Constructor
	 */
	FullSongOrderListener(FullSongView fullSongView) {
		owner = fullSongView;
	}

	/**
	 * Get the song's subscription information and then jump to subscription
	 * confirmation page.
	 */
	@Override
	public final void onClick(View view) {
		// Shown here on the click; OrderRequestThread runs the query off the UI thread and hides
		// the bar in its finally block.
		owner.activity.showProgressBar("请稍候...");
		new OrderRequestThread(this).start();
	}
}
