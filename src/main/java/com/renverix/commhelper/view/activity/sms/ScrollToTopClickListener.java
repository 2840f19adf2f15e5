/*
 * Scrolls the conversation list back to the first row when the top button is clicked, and hides
 * the button at once rather than waiting for the scroll listener.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

final class ScrollToTopClickListener implements View.OnClickListener {
    final SmsConversationActivity activity;

    ScrollToTopClickListener(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mainListView.setSelectionAfterHeaderView();
        this.activity.mainListView.smoothScrollToPosition(0);
        this.activity.topButton.setVisibility(View.GONE);
    }
}
