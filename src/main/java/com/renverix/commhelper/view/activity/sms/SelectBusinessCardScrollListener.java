/*
 * Reacts to scroll-state changes of a business card list in SelectBusinessCardActivity. When the
 * list comes to rest and no search is running, the activity's letter controller applies its
 * pending work. Whenever scrolling starts, the soft keyboard is hidden.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.renverix.commhelper.view.custom.BusinessCardListHelper;

/**
 * 选择联系人卡片的滚动监听
 */
final class SelectBusinessCardScrollListener implements AbsListView.OnScrollListener {

	final SelectBusinessCardActivity activity;

	SelectBusinessCardScrollListener(SelectBusinessCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both the handler and the letter controller must already exist; until the activity has
		// set them up, only the keyboard step below runs.
		if (activity.handler != null && activity.letterController != null) {
			if (scrollState == SCROLL_STATE_IDLE
					&& !activity.letterController.isSearching()) { // 静止状态且没有搜索
				activity.letterController.applyPending();
			} else {
				if (activity.searchEdit.getText().length() > 0) {
					BusinessCardListHelper controller = activity.letterController;
				} else {
					BusinessCardListHelper controller = activity.letterController;
				}
			}
		}
		// Any non-idle state, touch scroll or fling, counts as scrolling; the input method manager
		// is fetched once and cached on the activity for later calls.
		if (scrollState > SCROLL_STATE_IDLE) { // 有滚动，且键盘弹出，则隐藏
			if (activity.inputMethodManager == null)
				activity.inputMethodManager = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (activity.inputMethodManager.isActive()) {
				activity.inputMethodManager.hideSoftInputFromWindow(
						activity.contentView.getApplicationWindowToken(),
						0);
			}
		}
	}

}
