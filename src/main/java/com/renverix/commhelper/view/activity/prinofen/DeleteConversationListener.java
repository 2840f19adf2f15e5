/*
 * After confirmation, deletes the conversation at the activity cursor's current row and shows the
 * message the delete call returns as a toast.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 确认删除长按的飞信会话
 */
final class DeleteConversationListener implements CommonDialog.OnDialogButtonListener {
	final PrinofenConversationActivity activity;

	DeleteConversationListener(PrinofenConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		// Both columns are read from the cursor's current row. The cursor must already be moved to
		// the long-pressed item before this runs.
		String id = activity.cursor.getString(activity.cursor.getColumnIndex("_id"));
		String target = activity.cursor.getString(activity.cursor.getColumnIndex("target"));
		// The return value of deleteRecentConvertion is passed straight to the toast.
		ToastUtil2.showShort(PrinofenDBUtil.deleteRecentConvertion(activity.context, id, target));
		dialog.dismiss();
	}
}
