/*
 * Closes its MusicPlayWindow on any click, whichever view was clicked.
 */
package com.renverix.commhelper.util.ringtone;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final MusicPlayWindow window;

	DismissClickListener(MusicPlayWindow outer) {
		this.window = outer;
	}

	@Override
	public final void onClick(View arg0) {
		window.dismiss();
	}
}
