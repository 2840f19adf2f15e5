/*
 * Toggles whole-group selection from the checkbox on the pinned header drawn by bindHeader. A
 * group already in checkedGroups is deselected and any other is selected; the adapter then redraws
 * and reports the new count.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

final class GroupCheckClickListener implements View.OnClickListener {
    private final int groupPosition;
    final SmsAiDeleteAdapter adapter;

    GroupCheckClickListener(SmsAiDeleteAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View view) {
        if (adapter.checkedGroups.contains(Integer.valueOf(groupPosition))) {
            adapter.deselectGroup(groupPosition);
        } else {
            adapter.selectGroup(groupPosition);
        }
    }
}
