/*
 * When clicked, opens a choice dialog listing the names in one contact group, with the first name
 * passed as the initial choice. The user's pick goes to a new MergeChoiceListener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

import java.util.List;

final class MergeDiyClickListener implements View.OnClickListener {

    private final List contacts;
    final MergeListAdapter parent;

    MergeDiyClickListener(MergeListAdapter adapter, List items) {
        parent = adapter;
        contacts = items;
    }

    public void onClick(View v) {
        // The names are stored on the adapter before the dialog opens; names[0] is read, so the
        // array needs at least one entry.
        parent.names = MergeListAdapter.getNames(contacts);// 获取选项
        CommonUtil.showChoiceDialog(parent.names, parent.names[0], R.string.merge_diy_title,
                parent.context, new MergeChoiceListener(this, contacts));// 显示选择对话框
    }
}
