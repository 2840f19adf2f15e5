/*
 * An OverlayDismisser whose run hides the activity's letterListView2.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;

final class GroupMemberHideTask extends GroupMember_TwoActivity.OverlayDismisser {
	final GroupMember_TwoActivity activity;

	GroupMemberHideTask(GroupMember_TwoActivity activity) {
		// activity.super makes the given activity the enclosing instance of the inner base class.
		activity.super((byte) 0);
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Leaves letterListView2 shown while it is touched.
		if (!this.activity.letterListView2.isTouching())
			this.activity.letterListView2.setVisibility(View.GONE);
	}
}
