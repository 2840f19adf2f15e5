/*
 * An OverlayHideTask whose run hides the activity's letterListView.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;

final class MemberListHideTask extends MemberListActivity.OverlayHideTask {
	final MemberListActivity activity;

	MemberListHideTask(MemberListActivity activity) {
		// activity.super makes the given activity the enclosing instance of the inner base class.
		activity.super((byte) 0);
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Leaves letterListView shown while it is touched.
		if (!this.activity.letterListView.isTouching())
			this.activity.letterListView.setVisibility(View.GONE);
	}
}
