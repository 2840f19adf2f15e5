/*
 * Handles messages for MemberListActivity on its Looper. Code 0 builds the letter index, and code
 * 1 dismisses the dialog and refreshes the list. Code 3 dismisses loadingDialog, shows the
 * selected count in a toast, returns an OK result with the dataReady flag and finishes the
 * activity.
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

final class MemberListHandler extends Handler {
	final MemberListActivity activity;

	MemberListHandler(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// An exception while building the index is swallowed and the message is dropped.
			try {
				this.activity.buildLetterIndex();
			} catch (Exception e) {
				return;
			}
			break;
		case 1:
			this.activity.dismissDialog();
			this.activity.refreshList();
			break;
		case 3:
			this.activity.loadingDialog.dismiss();
			// The toast text takes adapter.getSelectedCount() as its argument.
			String successText = StringOperate.replaceString(
					R.string.group_member_success,
					this.activity.adapter.getSelectedCount());
			Toast.makeText(this.activity, successText, Toast.LENGTH_SHORT).show();

			Intent intent = new Intent(this.activity, GroupManagerActivity.class);
			intent.putExtra("isChange", this.activity.dataReady);
			// isChange carries dataReady to the caller.
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		default:
			break;
		}
	}
}
