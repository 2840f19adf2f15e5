/*
 * An OverlayDismisser whose run hides the activity's overlayText without checking for a touch,
 * unlike GroupMemberHideTask.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;

final class GroupMemberHideTipTask extends GroupMember_TwoActivity.OverlayDismisser {
	final GroupMember_TwoActivity activity;

	GroupMemberHideTipTask(GroupMember_TwoActivity activity) {
		activity.super((byte) 0);
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.overlayText.setVisibility(View.GONE);
	}
}
