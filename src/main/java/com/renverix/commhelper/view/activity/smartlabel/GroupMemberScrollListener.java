/*
 * Reacts to scroll-state changes of the member list. When scrolling stops and the bar is not
 * touched, it reschedules the activity's overlayTask. Otherwise it shows letterListView2 if the
 * search text is blank. Once any scroll begins, it hides the soft keyboard.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

final class GroupMemberScrollListener implements AbsListView.OnScrollListener {
	final GroupMember_TwoActivity activity;

	GroupMemberScrollListener(GroupMember_TwoActivity groupMember_TwoActivity) {
		this.activity = groupMember_TwoActivity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (this.activity.handler != null) {
			// State 0 is idle. Removing the callbacks first leaves only one pending overlayTask,
			// which runs 1500 ms after the latest stop.
			if ((scrollState == 0) && (!this.activity.letterListView2.isTouching())) {
				this.activity.handler
						.removeCallbacks(this.activity.overlayTask);
				this.activity.handler.postDelayed(
						this.activity.overlayTask, 1500L);
			} else if (this.activity.searchEdit.getText().toString().trim()
					.length() == 0) {
				this.activity.letterListView2.setVisibility(View.VISIBLE);
			}
		}

		if (scrollState > 0) {
			// The InputMethodManager is fetched from currentContext the first time and then cached
			// on the activity.
			if (this.activity.inputMethodManager == null) {
				this.activity.inputMethodManager = ((InputMethodManager) GroupMember_TwoActivity.currentContext
						.getSystemService(Context.INPUT_METHOD_SERVICE));
			}

			if (this.activity.inputMethodManager.isActive())
				this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.rootView
						.getApplicationWindowToken(), 0);
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
