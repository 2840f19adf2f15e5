/*
 * Callback from the merge list adapter that replaces the activity's groups with the one chosen
 * list and stores the preferred index. It then shows the merging progress and starts a new
 * MergeThread.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.MergeContactBean;
import com.renverix.commhelper.view.activity.contacts.adapter.MergeListAdapter;

import java.util.List;

final class MergeMemberCallback implements MergeListAdapter.MergeSelectListener {
    final MergeContactActivity activity;

    MergeMemberCallback(MergeContactActivity mergeContactActivity) {
        this.activity = mergeContactActivity;
    }

    @Override
    public final void onMergeSelected(List<MergeContactBean> mergeList, int preferredIndex) {
        // After this, groups holds only this one list, whatever it held before.
        this.activity.groups.clear();
        this.activity.groups.add(mergeList);
        this.activity.preferredIndex = preferredIndex;
        this.activity.progressDialog.setMessage(R.string.merge_loading);
        this.activity.progressDialog.show();
        this.activity.mergeThread = this.activity.new MergeThread();
        this.activity.mergeThread.start();
    }
}
