/*
 * Reacts to scroll state changes only; onScroll is empty.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/**
 * When scrolling stops outside a search the letter index takes its pending update; any scroll
 * hides the keyboard.
 */
final class ContactListScrollListener implements AbsListView.OnScrollListener {

	final SmsSelectContactFrament fragment;

	ContactListScrollListener(SmsSelectContactFrament fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Pending letter updates wait until the list comes to rest and no search is running; a
		// null popup skips this step.
		if (fragment.contactsPopup != null && scrollState == SCROLL_STATE_IDLE
				&& !fragment.contactsPopup.isSearching()) {
			fragment.contactsPopup.applyPending();
		}
		// Any state above idle, that is touch scrolling or flinging, hides the keyboard. The
		// InputMethodManager is fetched once and then cached on the fragment.
		if (scrollState > SCROLL_STATE_IDLE) {
			if (fragment.inputMethodManager == null) {
				fragment.inputMethodManager = (InputMethodManager) fragment.context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			fragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
