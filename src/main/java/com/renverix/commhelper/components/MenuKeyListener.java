/*
 * Key listener for RingQueryTask's loading dialog that consumes the search key and leaves every
 * other key to default dialog handling.
 */
package com.renverix.commhelper.components;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyListener implements DialogInterface.OnKeyListener {
	final RingQueryTask task;

	MenuKeyListener(RingQueryTask task) {
		this.task = task;
	}

	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_SEARCH)
			return false;
		return true;
	}
}
