/*
 * Does the same toggle as the pinned header, but getGroupView attaches it to the checkbox of an
 * ordinary group row. Membership in checkedGroups decides whether the group is deselected or
 * selected.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

final class GroupClickListener implements View.OnClickListener {
    private final int position;
    final SmsAiDeleteAdapter adapter;

    GroupClickListener(SmsAiDeleteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.checkedGroups.contains(Integer.valueOf(position))) {
            adapter.deselectGroup(position);
        } else {
            adapter.selectGroup(position);
        }
    }
}
