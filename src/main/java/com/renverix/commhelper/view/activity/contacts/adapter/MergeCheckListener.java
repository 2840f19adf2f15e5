/*
 * Keeps a MergeListAdapter's selection in step with the checkbox of one duplicate group, keyed by
 * the decimal string of the raw contact id of the group's first entry. Checking adds the key and
 * the group, unchecking removes both, and each change reports the new number of selected groups
 * through the adapter's callback.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.widget.CompoundButton;

import com.renverix.commhelper.bean.MergeContactBean;

import java.util.List;

/**
 * 合并通讯录选项监听
 */
final class MergeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final List contacts;
    final MergeListAdapter parent;

    MergeCheckListener(MergeListAdapter adapter, List items) {
        parent = adapter;
        contacts = items;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {// 选中
            // The key test stops a repeated check from adding the same group twice; the list must
            // hold at least one MergeContactBean.
            if (!parent.selectedIds.contains(new StringBuilder(String.valueOf(((MergeContactBean)contacts.get(0)).getRawContactId())).toString())) {
                parent.selectedIds.add(new StringBuilder(String.valueOf(((MergeContactBean)contacts.get(0)).getRawContactId())).toString());
                parent.mergeGroups.add(contacts);
            }
        } else {// 取消
            parent.selectedIds.remove(new StringBuilder(String.valueOf(((MergeContactBean)contacts.get(0)).getRawContactId())).toString());
            parent.mergeGroups.remove(contacts);
        }

        parent.callback.onInitFinished(parent.mergeGroups.size());

    }
}
