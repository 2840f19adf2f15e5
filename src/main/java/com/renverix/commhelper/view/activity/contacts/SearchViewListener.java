/*
 * Search view listener for the group member screen that passes the current text, even when empty,
 * to filterMembers on each change and ignores changes of search type.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.Editable;

import com.renverix.commhelper.view.custom.SearchView;

final class SearchViewListener implements SearchView.SearchTextListener {
    final GroupMemberActivity activity;

    SearchViewListener(GroupMemberActivity groupMemberActivity) {
        this.activity = groupMemberActivity;
    }

    @Override
    public final void onSearchTypeChanged(int actionId, String text) {
    }

    @Override
    public final void onSearchTextChanged(Editable s) {
        String key = s.toString();
        this.activity.filterMembers(key);
    }
}
