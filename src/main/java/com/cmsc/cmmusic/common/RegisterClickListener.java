/*
 * Forwards taps on the register button to RegisterView.submit, which validates the form and starts
 * registration.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
	final RegisterView view;

	RegisterClickListener(RegisterView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.submit();
	}
}
