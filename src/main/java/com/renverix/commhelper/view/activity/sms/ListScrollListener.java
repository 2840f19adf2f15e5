/*
 * Shows the back-to-top button while the conversation list is scrolled down and hides it near the
 * top, checking on every scroll callback.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
    final SmsConversationActivity activity;

    ListScrollListener(SmsConversationActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state changes are not used; visibility depends only on position.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // The back-to-top button shows only once the first visible row is past index 17.
        if (this.activity.mainListView.getFirstVisiblePosition() > 17) {
            // The position comes from the activity's list, not the callback arguments; e.g. a
            // first row of 18 shows the button, 17 hides it.
            this.activity.topButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.topButton.setVisibility(View.GONE);
        }
    }
}
