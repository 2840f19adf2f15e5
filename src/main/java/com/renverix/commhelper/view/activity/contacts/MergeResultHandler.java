/*
 * Handles the merge screen's two messages. Code 1 closes the progress dialog and either toasts
 * that there is nothing to merge or builds the adapter. Code 2 clears a backup flag in preferences
 * and broadcasts action_contact_changed. It also drops the merged groups from the adapter, toasts
 * the group count and ends merging.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class MergeResultHandler extends Handler {
    final MergeContactActivity activity;

    MergeResultHandler(MergeContactActivity mergeContactActivity) {
        this.activity = mergeContactActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.activity.progressDialog.dismiss();
                if (this.activity.groups.size() == 0) {
                    ToastUtil2.showShort(R.string.merge_emyty);
                } else {
                    this.activity.initAdapter();
                }
                break;
            case 2:
                PreferenceHelper preferenceHelper = this.activity.preferences;
                PreferenceHelper.putBoolean("is_backupsz_Data", false);
                this.activity.sendBroadcast(new Intent("action_contact_changed"));
                // The merged groups leave the adapter's list before the toast reads groups.size(),
                // so merging two groups toasts 2.
                this.activity.mergeAdapter.getAllContacts().removeAll(this.activity.groups);
                this.activity.progressDialog.dismiss();
                ToastUtil2.showShort(StringOperate.replaceString(R.string.merge_success, this.activity.groups.size()));
                this.activity.merging = false;
                // A negative preferredIndex rebuilds the whole adapter; any other value is reset
                // to -1 and the list only redraws.
                if (this.activity.preferredIndex < 0) {
                    this.activity.initAdapter();
                } else {
                    this.activity.preferredIndex = -1;
                }
                this.activity.mergeAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
