/*
 * Confirming the dialog starts a new background thread that batch-deletes the selected messages,
 * which keeps the database work off the UI thread. The button index is ignored.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 选中完毕后删除
 */
final class ConfirmDeleteListener implements CommonDialog.OnDialogButtonListener {
	final PrinofenChatDeleteActivity activity;
	
	ConfirmDeleteListener(PrinofenChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		new Thread(new DeleteMsgsRunnable(ConfirmDeleteListener.this)).start();
	}
}
