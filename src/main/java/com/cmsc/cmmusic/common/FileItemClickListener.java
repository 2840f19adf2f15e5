/*
 * Handles taps on rows of the picker's file list. A folder opens with a forward slide and gets a
 * new breadcrumb button at the end of the path bar. A plain file's absolute path is passed to the
 * dialog's listener, if one is set.
 */
package com.cmsc.cmmusic.common;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;

final class FileItemClickListener implements AdapterView.OnItemClickListener
{
	final FilePickerDialog dialog;
	
	FileItemClickListener(FilePickerDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Taps are ignored while animating is set, that is, while a load or its slide is still in
		// progress.
		if (!this.dialog.animating) {
			this.dialog.selectedFile = this.dialog.files.get(position);
			if (this.dialog.selectedFile.isDirectory()) {
				this.dialog.loadDirectory(this.dialog.selectedFile, false, true);
				LinearLayout bar = this.dialog.pathBar;
				File file = this.dialog.selectedFile;
				// The new breadcrumb button reloads this folder when tapped;
				// PathButtonClickListener later trims the bar back to it.
				Button button = new Button(this.dialog.getContext());
				button.setMinWidth(100);
				Drawable draw = null;
				draw = this.dialog.createStateDrawable("file_list_btn_default.9.png", "file_list_btn_pressed.9.png");
				button.setBackgroundDrawable(draw);
				button.setTextSize(16);
				button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT));
				button.setOnClickListener(new PathButtonClickListener(this.dialog, file));
				button.setText(file.getName());
				button.setTextColor(Color.BLACK);
				bar.addView(button);
			} else {
				if (this.dialog.listener != null) {
					this.dialog.listener.onFileSelected(this.dialog.selectedFile.getAbsolutePath());
				}
			}
		}
	}
}
