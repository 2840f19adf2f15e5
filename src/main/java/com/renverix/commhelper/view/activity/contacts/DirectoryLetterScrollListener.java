/*
 * Follows scrolling of DirectoryActivity's contact list without touching the letter index view. A
 * scroll-state change above idle hides the soft keyboard. Each scroll records the top row and
 * tracks its first letter in sortKeyFirst and sortKeySecond. It writes inputMethodManager,
 * lastChildPosition, handledPosition, sortKeyFirst and sortKeySecond, the same fields
 * DirectoryIndexScrollListener uses, so the two listeners share state through the activity.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.app.Activity;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.util.LogUtils;

/**
 * @FileName: DirectoryLetterScrollListener.java
 */
final class DirectoryLetterScrollListener implements AbsListView.OnScrollListener {

    final DirectoryActivity activity;

    DirectoryLetterScrollListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    // 文档  该方法是用来检测滑动状态的改变
    // 状态提供以下三种方式
    //    OnScrollListener.SCROLL_STATE_FLING;用户手指离开屏幕后由于惯性而滑动
    //    OnScrollListener.SCROLL_STATE_IDLE空闲状态
    //    OnScrollListener.SCROLL_STATE_TOUCH_SCROLL有手指正在触摸滑动
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scroll and fling are above SCROLL_STATE_IDLE and hide the keyboard. The input
        // method manager is fetched once and kept on the activity.
        if (scrollState > SCROLL_STATE_IDLE) {
            if (activity.inputMethodManager == null) {
                activity.inputMethodManager = (InputMethodManager) activity.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            }
            if (activity.inputMethodManager.isActive()) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.rootView.getApplicationWindowToken(), 0);
            }
        }
    }

    // 文档   当滑动的过程中调用的方法
//     firstVisibleItem:表示在当前屏幕显示的第一个listItem在整个listView中的位置(下标从0开始)
//    visibleItemCount:表示在现时屏幕可以见到的ListItem总数
//    totalItemCount:表示ListView的ListItem总数
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.lastChildPosition = firstVisibleItem;

        LogUtils.i("Position", "当前List滑动的位置=================" + activity.lastChildPosition);

        LogUtils.i("onScroll", "当前List滑动==firstVisibleItem=====" + firstVisibleItem);
        LogUtils.i("onScroll", "当前List滑动==visibleItemCount=====" + visibleItemCount);
        LogUtils.i("onScroll", "当前List滑动==totalItemCount=======" + totalItemCount);

        // handledPosition holds the last first-visible index handled, so the letter work runs
        // only when the top row changes.
        if (activity.handledPosition != activity.lastChildPosition) {
            activity.handledPosition = activity.lastChildPosition;
            // The top-row index must lie inside contactList; otherwise nothing changes.
            if (activity.contactList != null && activity.contactList.size() > activity.handledPosition) {
                ContactBean contactBean = activity.contactList.get(activity.handledPosition);
                if (contactBean != null) {
                    String s = contactBean.getFirstLetter();
                    if (!TextUtils.isEmpty(s)) {
                        // Only the first character of the contact's first-letter string is kept.
                        activity.sortKeyFirst = s.toCharArray()[0];

                        LogUtils.d(DirectoryActivity.TAG, "当前联系人的全拼缩写=ss================" + activity.sortKeyFirst);
                        LogUtils.d(DirectoryActivity.TAG, "快速定位的位置=================" + ((int) activity.sortKeyFirst - 97 + 1));

                        // For a letter from 'a' to 'z' (97 to 122) that differs from the stored
                        // one, sortKeySecond takes the new letter. For example, scrolling from
                        // rows starting with 'b' to rows starting with 'c' changes it from 'b' to
                        // 'c'.
                        if ((activity.sortKeyFirst > 96) && (activity.sortKeyFirst < 123) && (activity.sortKeyFirst != activity.sortKeySecond)) {
                            activity.sortKeySecond = activity.sortKeyFirst;
                        } else {
                            // A character outside that range clears sortKeySecond to '\0' unless
                            // it equals the stored value.
                            if (activity.sortKeyFirst != activity.sortKeySecond) {

                                activity.sortKeySecond = '\0';
                            }
                        }
                    }
                }
            }
        }
    }

}
