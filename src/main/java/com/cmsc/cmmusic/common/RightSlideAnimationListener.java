/*
 * Listens to the out-to-right slide of backward loads. Its start locks the list. Its end
 * re-enables the list, clears animating and hides the snapshot overlay so the new list shows.
 */
package com.cmsc.cmmusic.common;

import android.view.View;
import android.view.animation.Animation;

final class RightSlideAnimationListener implements Animation.AnimationListener
{
	final FilePickerDialog dialog;
	
	RightSlideAnimationListener(FilePickerDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.dialog.fileList.setEnabled(true);
		this.dialog.animating = false;
		if (this.dialog.fileList != null && this.dialog.snapshotView != null)
			this.dialog.snapshotView.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		this.dialog.animating = true;
		this.dialog.fileList.setEnabled(false);
	}
	
}
