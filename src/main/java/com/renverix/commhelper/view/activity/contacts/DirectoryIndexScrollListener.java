/*
 * Keeps DirectoryActivity's letter index in step with its contact list while the list scrolls.
 * onScrollStateChanged refreshes the index through contactLoader when scrolling stops, and hides
 * the soft keyboard once scrolling begins. onScroll maps the contact in the top row to a letter
 * and selects that letter in letterList. The work is coordinated through activity fields:
 * lastChildPosition and handledPosition track the top row, and sortKeyFirst and sortKeySecond hold
 * the current and last selected letter.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.app.Activity;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.util.LogUtils;

/**
 * @FileName: DirectoryIndexScrollListener.java
 */
final class DirectoryIndexScrollListener implements AbsListView.OnScrollListener {

    final DirectoryActivity activity;

    DirectoryIndexScrollListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Needs both handler and contactLoader. Until both exist, only the keyboard step below
        // runs.
        if (activity.handler != null && activity.contactLoader != null) {
            // 静止
            if (scrollState == SCROLL_STATE_IDLE && !activity.contactLoader.isScrollable()) {
                activity.contactLoader.updateLetterIndex();
            } else {
                // 搜索状态
                if (activity.searchView.getEditText().getText().length() > 0) {
                } else {
                }
            }
        }
        // Touch scroll and fling are above SCROLL_STATE_IDLE and hide the keyboard. The manager is
        // fetched once and kept on the activity.
        if (scrollState > SCROLL_STATE_IDLE) {
            if (activity.inputMethodManager == null) {
                activity.inputMethodManager = (InputMethodManager) activity.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            }
            if (activity.inputMethodManager.isActive()) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.rootView.getApplicationWindowToken(), 0);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.lastChildPosition = firstVisibleItem;

        LogUtils.i("Position", "当前List滑动的位置=================" + activity.lastChildPosition);

        LogUtils.i("onScroll", "当前List滑动==firstVisibleItem=====" + firstVisibleItem);
        LogUtils.i("onScroll", "当前List滑动==visibleItemCount=====" + visibleItemCount);
        LogUtils.i("onScroll", "当前List滑动==totalItemCount=======" + totalItemCount);

        // Runs only when the top visible row changes; handledPosition holds the last index handled.
        if (activity.handledPosition != activity.lastChildPosition) {
            activity.handledPosition = activity.lastChildPosition;
            // A top-row index past the end of contactList leaves the letter selection unchanged.
            if (activity.contactList != null && activity.contactList.size() > activity.handledPosition) {
                ContactBean contactBean = activity.contactList.get(activity.handledPosition);
                if (contactBean != null) {
                    String s = contactBean.getFirstLetter();
                    // A null or empty first-letter string skips the letter checks and selects
                    // index 0.
                    if (!TextUtils.isEmpty(s)) {
                        // Only the first character of the contact's first-letter string is used.
                        activity.sortKeyFirst = s.toCharArray()[0];

                        LogUtils.d(DirectoryActivity.TAG, "当前联系人的全拼缩写=ss================" + activity.sortKeyFirst);
                        LogUtils.d(DirectoryActivity.TAG, "快速定位的位置=================" + ((int) activity.sortKeyFirst - 97 + 1));

                        // Lowercase 'a' to 'z' are 97 to 122 and map to index letter minus 96,
                        // leaving index 0 for the top entry. For example, 'c' (99) gives 99 - 97 +
                        // 1 = 3. A letter equal to sortKeySecond is already selected, so the next
                        // check returns without changes.
                        if ((activity.sortKeyFirst > 96) && (activity.sortKeyFirst < 123) && (activity.sortKeyFirst != activity.sortKeySecond)) {
                            activity.sortKeySecond = activity.sortKeyFirst;
                            activity.letterList.setSelectedIndex(activity.sortKeyFirst - 97 + 1);
                            return;
                        }
                        if (activity.sortKeyFirst == activity.sortKeySecond) {
                            return;
                        }
                        // A character outside 'a' to 'z' that differs from the last one clears
                        // sortKeySecond and falls through to select index 0.
                        activity.sortKeySecond = '\0';
                    }
                    // 无有效首字母时回到列表顶部的索引
                    activity.letterList.setSelectedIndex(0L);
                }

            }
        }
    }

}
