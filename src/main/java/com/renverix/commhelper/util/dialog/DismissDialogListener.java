/*
 * Click listener that closes the AlertDialog passed to its constructor, whichever view was
 * clicked.
 */
package com.renverix.commhelper.util.dialog;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements android.view.View.OnClickListener {

	DismissDialogListener(AlertDialog alertdialog) {
		dialog = alertdialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}

	private final AlertDialog dialog;
}
