/*
 * An OverlayHideTask whose run hides the activity's overlayText tip. It is built the same way as
 * MemberListHideTask.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;

final class MemberListHideTipTask extends MemberListActivity.OverlayHideTask {
	final MemberListActivity activity;

	MemberListHideTipTask(MemberListActivity activity) {
		activity.super((byte) 0);
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Hides overlayText with no touch check.
		this.activity.overlayText.setVisibility(View.GONE);
	}
}
