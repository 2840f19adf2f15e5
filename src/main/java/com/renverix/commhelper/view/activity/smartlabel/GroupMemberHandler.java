/*
 * Handles three message codes for GroupMember_TwoActivity on the thread of its Looper. Code 0
 * rebuilds the section index, and code 1 dismisses the loading dialog and refreshes the list. Code
 * 3, which GroupMemberSyncTask sends after saving, reports the count, sets an OK result and
 * finishes the activity.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.contacts.GroupManagerActivity;

final class GroupMemberHandler extends Handler {
	final GroupMember_TwoActivity activity;

	GroupMemberHandler(GroupMember_TwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// Any exception from building the index is swallowed and the message is dropped.
			try {
				this.activity.buildSectionIndex();
			} catch (Exception e) {
				return;
			}
			break;
		case 1:
			this.activity.dismissLoadingDialog();
			this.activity.refreshList();
			break;
		case 3:
			this.activity.letterListView.dismiss();
			// The success text takes the adapter's selected count as its argument, for example 4
			// selected members.
			String successText = StringOperate.replaceString(
					R.string.group_member_success,
					this.activity.memberAdapter.getSelectedCount());
			Toast.makeText(this.activity, successText, Toast.LENGTH_SHORT).show();

			Intent intent = new Intent(this.activity, GroupManagerActivity.class);
			intent.putExtra("isChange", this.activity.allSelected);
			// isChange carries allSelected back to the caller.
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		default:
			break;
		}
	}
}
