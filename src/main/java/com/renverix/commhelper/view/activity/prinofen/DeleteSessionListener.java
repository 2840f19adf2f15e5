/*
 * Handles a button of the conversation options dialog, whatever the button index. It opens the
 * activity's delete prompt, records a session-delete statistics event, and then dismisses the
 * options dialog.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class DeleteSessionListener implements CommonDialog.OnDialogButtonListener {
	final ConversationLongClickListener parent;
	
	DeleteSessionListener(ConversationLongClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		PrinofenConversationActivity.showDeleteDialog(parent.activity);

		// 统计
		StatisiticUtil.functiontSatistics(parent.activity,
				"sms_mms_hold_delete_session");

		dialog.dismiss();
	}
}
