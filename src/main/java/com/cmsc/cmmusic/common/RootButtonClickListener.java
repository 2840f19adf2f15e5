/*
 * Root breadcrumb handler that reloads the storage root with a backward slide and removes every
 * path button after the first.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

import java.io.File;

final class RootButtonClickListener implements View.OnClickListener{
	final FilePickerDialog dialog;
	final File rootDir;
	
	RootButtonClickListener(FilePickerDialog dialog){
		this.dialog = dialog;
		this.rootDir = new File(this.dialog.sdcardPath);
	}

	@Override
	public final void onClick(View v) {
		this.dialog.loadDirectory(this.rootDir, true, true);
		// Example: with 3 buttons the loop removes two from the end, leaving the root button added
		// in showFileDialog.
		int iViewCount = this.dialog.pathBar.getChildCount();
		for (int i = 1; i < iViewCount; i++) {
			this.dialog.pathBar.removeView(this.dialog.pathBar.getChildAt(this.dialog.pathBar.getChildCount() - 1));
		}
	}
}
