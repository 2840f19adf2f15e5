/*
 * Logs taps on the registration screen's cancel button and asks the RegisterView to cancel, which
 * closes its activity with a null result.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;
import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
	final RegisterView view;

	CancelClickListener2(RegisterView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Log.d(getClass().getSimpleName(), "cancel button clicked");
		view.cancel();
	}
}
