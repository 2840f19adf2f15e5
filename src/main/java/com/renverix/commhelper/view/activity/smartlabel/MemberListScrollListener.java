/*
 * Drives MemberListActivity's letter bar and the soft keyboard from the list's scroll state. When
 * the list is idle and the bar is not touched, it schedules touchUpDismissTask; otherwise it may
 * show the bar. Any state other than idle hides the keyboard.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

final class MemberListScrollListener implements AbsListView.OnScrollListener {
	final MemberListActivity activity;

	MemberListScrollListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (this.activity.handler != null) {
			// State 0 is idle. Calling removeCallbacks before postDelayed keeps one pending task,
			// so it runs 1500 ms after the latest stop.
			if ((scrollState == 0) && (!this.activity.letterListView.isTouching())) {
				this.activity.handler.removeCallbacks(this.activity.touchUpDismissTask);
				this.activity.handler.postDelayed(this.activity.touchUpDismissTask, 1500L);
			} else if (this.activity.searchView.getEditText().getText()
					.toString().trim().length() == 0) {
				// Scrolling or touching: the bar shows only when the search text is blank.
				this.activity.letterListView.setVisibility(View.VISIBLE);
			}
		}

		if (scrollState > 0) {
			// The input manager is looked up once from the activity context and then cached in
			// inputManager.
			if (this.activity.inputManager == null) {
				this.activity.inputManager = ((InputMethodManager) this.activity.context
						.getSystemService(Context.INPUT_METHOD_SERVICE));
			}
			if (this.activity.inputManager.isActive())
				this.activity.inputManager.hideSoftInputFromWindow(this.activity.contentView
						.getApplicationWindowToken(), 0);
		}
	}
}
