/*
 * On the dialog's button click, shows a blocking dialog and reads the checkbox as whether locked
 * messages are deleted too. It records a statistic only when the box is checked, then hands the
 * deletion to a new DeleteThread.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class DeleteConfirmListener3 implements CommonDialog.OnDialogButtonListener {
	final SmsConversationSortDeleteActivity activity;

	DeleteConfirmListener3(SmsConversationSortDeleteActivity activity) {
		this.activity = activity;
	}

	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		SmsConversationSortDeleteActivity.showBlockingDialog(activity, "删除中…");
		boolean flag = dialog.getCheckBox().isChecked();
		if (flag) {
			StatisiticUtil.functiontSatistics(activity, "sms_delete_del_locked");
		}
		new DeleteThread(this, flag).start();
	}
}
