package com.cmsc.cmmusic.common;

import android.view.View;

//*******************************************************************
//VibrateRingOrderListener.java ---- This class is final.
//*******************************************************************

final class VibrateRingOrderListener implements View.OnClickListener
{
	/**
	 * Used in the onClick method.
	 */
	final VibrateRingOrderView owner;

	/**
	 * Constructor
	 */
	VibrateRingOrderListener(VibrateRingOrderView vibrateRingOrderView) {
		// Unlike FullSongOrderListener, a click here shows no progress bar and starts no
		// subscription query.
		owner = vibrateRingOrderView;
	}

	/**
	 * Clicking takes no action.
	 */
	@Override
	public final void onClick(View view) {
	}
}
