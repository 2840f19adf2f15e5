/*
 * Breadcrumb button handler that trims the path bar back to the tapped button and reloads that
 * folder with a backward slide.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

import java.io.File;

final class PathButtonClickListener implements View.OnClickListener{
	final FilePickerDialog dialog;
	private final File file;
	
	PathButtonClickListener(FilePickerDialog dialog,final File file){
		this.dialog = dialog;
		this.file = file;
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < this.dialog.pathBar.getChildCount(); i++) {
			if (v == this.dialog.pathBar.getChildAt(i)) {
				// Removes the buttons after index i. With 4 buttons and the second one (i = 1)
				// tapped, iChildCount is 3, so two buttons are removed from the end.
				int iChildCount = this.dialog.pathBar.getChildCount() - i;
				for (int j = 1; j < iChildCount; j++) {
					this.dialog.pathBar.removeView(this.dialog.pathBar
							.getChildAt(this.dialog.pathBar.getChildCount() - 1));

				}
			}
		}
		this.dialog.loadDirectory(this.file, true, true);
	}
}
