/*
 * Text watcher for the group member search field. After every edit it hands the whole text to
 * GroupMemberActivity.filterMembers, including an empty string when the field is cleared; the
 * other two callbacks do nothing.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher3 implements TextWatcher {
    final GroupMemberActivity activity;

    SearchTextWatcher3(GroupMemberActivity groupMemberActivity) {
        this.activity = groupMemberActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String key = editable.toString();
        this.activity.filterMembers(key);
    }
}
