/*
 * Scroll listener for the group member list. It shows the letter index while the list scrolls or
 * the index is touched, and it posts the activity's hide task once the list goes idle. It also
 * hides the soft keyboard when scrolling starts.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

final class MemberScrollListener implements AbsListView.OnScrollListener {
    final GroupMemberActivity activity;

    MemberScrollListener(GroupMemberActivity groupMemberActivity) {
        this.activity = groupMemberActivity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.activity.handler != null) {
            // The letter index appears only when the search box is blank after trimming, so it
            // stays hidden during a search.
            if (scrollState != SCROLL_STATE_IDLE || this.activity.letterListView.isTouching()) {
                if (this.activity.searchEdit.getText().toString().trim().length() == 0) {
                    this.activity.letterListView.setVisibility(View.VISIBLE);
                }
            } else {
                // Any pending hide is removed before posting again, so a single hide runs 1500 ms
                // after the latest idle.
                this.activity.handler.removeCallbacks(this.activity.hideOverlayTask);
                this.activity.handler.postDelayed(this.activity.hideOverlayTask, 1500);
            }
        }
        if (scrollState > SCROLL_STATE_IDLE) {
            // The input method manager is fetched on the first scroll and cached on the activity.
            if (this.activity.inputMethodManager == null) {
                this.activity.inputMethodManager = (InputMethodManager) GroupMemberActivity.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            if (this.activity.inputMethodManager.isActive()) {
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.rootView.getApplicationWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
