/*
 * Message handler for the group member screen. Code 0 builds the letter index, and 1 closes the
 * loading dialog and refreshes the list. Code 3 toasts the selected count, returns result code 1
 * with the changed flag as isChange, and finishes the activity.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

final class IndexHandler extends Handler {
    final GroupMemberActivity activity;

    IndexHandler(GroupMemberActivity groupMemberActivity) {
        this.activity = groupMemberActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.activity.buildLetterIndex();
                break;
            case 1:
                this.activity.dismissLoading();
                this.activity.refreshList();
                break;
            case 3:
                this.activity.loadingDialog.dismiss();
                // The toast reads the adapter's selected count, so the selection must still be
                // intact when message 3 arrives.
                Toast.makeText(this.activity, StringOperate.replaceString(R.string.group_member_success, this.activity.memberAdapter.getSelectedCount()), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.activity, GroupManagerActivity.class);
                intent.putExtra("isChange", this.activity.changed);
                this.activity.setResult(1, intent);
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
