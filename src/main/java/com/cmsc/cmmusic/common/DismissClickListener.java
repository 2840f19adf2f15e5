/*
 * Click handler that closes its FilePickerDialog; it is attached to the close button built in the
 * dialog's constructor.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class DismissClickListener implements View.OnClickListener{
	final FilePickerDialog dialog;
	
	DismissClickListener(FilePickerDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
