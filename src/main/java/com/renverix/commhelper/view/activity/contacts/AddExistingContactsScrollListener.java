/*
 * Reacts to scroll-state changes of a list in AddExistingContactsActivity. When scrolling stops
 * and the activity's letterIndexHelper reports it is not scrollable, it refreshes the letter
 * index. Whenever the list starts moving, it hides the soft keyboard. It fills the activity's
 * inputMethodManager field on first use, so the activity shares that field with this listener.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/**
 * @FileName: AddExistingContactsScrollListener.java
 */
final class AddExistingContactsScrollListener implements AbsListView.OnScrollListener {

    /**
     * Owning activity; its letterIndexHelper, searchEdit, inputMethodManager and contentView are
     * read and written directly.
     */
    final AddExistingContactsActivity activity;

    AddExistingContactsScrollListener(AddExistingContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.letterIndexHelper != null) {
            // 静止
            if (scrollState == SCROLL_STATE_IDLE && !activity.letterIndexHelper.isScrollable()) {
                activity.letterIndexHelper.updateLetterIndex();
            } else {
                // 搜索状态
                if (activity.searchEdit.getText().length() > 0) {
                } else {
                }
            }
        }
        // Touch scroll and fling are both above SCROLL_STATE_IDLE, so either one hides the
        // keyboard.
        if (scrollState > SCROLL_STATE_IDLE) {
            if (activity.inputMethodManager == null) {
                activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            }
            if (activity.inputMethodManager.isActive()) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.contentView.getApplicationWindowToken(), 0);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
