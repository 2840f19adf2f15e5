/*
 * Listens to the out-to-left slide of forward loads. Its start locks the list and marks an empty
 * listing. Its end unlocks the list, clears animating and hides the snapshot overlay.
 */
package com.cmsc.cmmusic.common;

import android.view.View;
import android.view.animation.Animation;

final class LeftSlideAnimationListener implements Animation.AnimationListener{
	final FilePickerDialog dialog;
	
	LeftSlideAnimationListener(FilePickerDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		dialog.fileList.setEnabled(true);
		dialog.animating = false;
		if (dialog.fileList != null && dialog.snapshotView != null)
			dialog.snapshotView.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		dialog.fileList.setEnabled(false);
		dialog.animating = true;
		// files already holds the new listing here, because the scan finished before the slide was
		// started.
		if (dialog.files.size() == 0)
			dialog.emptyFolder = true;
	}
}
